package com.dorlato.yolo.data.repository;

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

/**
 * Mirrors Service one to one. The two buySticker overloads reach the same endpoint with either a
 * full StickerEntity or a StickerModel, and Java picks one by the argument's static type.
 * getPoints and makeRedeemRequest take no input.
 */
public interface ServiceRepository {

    /**
     * for fetch sticker List.
     */
    Single<ResponseBody<List<StickerEntity>>> getStickerList(StickerList stickerRequest);

    /**
     * Buy sticker.
     */
    Single<ResponseBody<StickerEntity>> buySticker(StickerEntity stickerEntity);

    /**
     * Buy sticker.
     */
    Single<ResponseBody<StickerEntity>> buySticker(StickerModel stickerModel);


    /**
     * for send sticker.
     */
    Single<ResponseBody> sendSticker(SendSticker sendSticker);


    /**
     * for get redeem points.
     */
    Single<ResponseBody<GiftPointEntity>> getPoints();

    /**
     * for make redeem request.
     */
    Single<ResponseBody> makeRedeemRequest();

    /**
     * For report post
     */
    Single<ResponseBody> reportUserPost(ReportServiceModel reportService);

    /**
     * For contact to admin
     */
    Single<ResponseBody> contactUs(ContactUs contactUs);
}
