/*
 * Retrofit declaration of the sticker, redeem, report and contact endpoints. Each call POSTs to a
 * path relative to the base URL and returns a Single carrying the decoded ResponseBody.
 */
package com.dorlato.yolo.data.service;

import com.dorlato.yolo.data.entity.GiftPointEntity;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.StickerEntity;
import com.dorlato.yolo.model.ContactUs;
import com.dorlato.yolo.model.ReportServiceModel;
import com.dorlato.yolo.model.SendSticker;
import com.dorlato.yolo.model.StickerList;
import com.dorlato.yolo.model.StickerModel;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Service {
    /**
     * for fetch sticker List.
     */
    @POST("sticker/stickers_list")
    Single<ResponseBody<List<StickerEntity>>> getStickerList(@Body StickerList stickerList);

    /**
     * Buy sticker.
     */
    @POST("sticker/buy_sticker")
    Single<ResponseBody<StickerEntity>> buySticker(@Body StickerEntity buySticker);


    /**
     * Buy sticker.
     */
    @POST("sticker/buy_sticker")
    Single<ResponseBody<StickerEntity>> buySticker(@Body StickerModel buySticker);


    /**
     * for send sticker.
     */
    @POST("sticker/send_sticker")
    Single<ResponseBody> sendSticker(@Body SendSticker sendSticker);


    /**
     * for get redeem points.
     */
    @POST("sticker/get_redeem_points")
    Single<ResponseBody<GiftPointEntity>> getPoints();

    /**
     * for make redeem request.
     */
    @POST("sticker/put_redeem_request")
    Single<ResponseBody> makeRedeemRequest();


    /**
     * For report post
     */
    @POST("service/report")
    Single<ResponseBody> reportUserPost(@Body ReportServiceModel reportService);

    /**
     * For contact to admin
     */
    @POST("user/contact_us")
    Single<ResponseBody> contactUs(@Body ContactUs contactUs);
}
