/*
 * Exposes the remote calls for post reports, stickers, gift points, redemption and contact
 * messages as RxJava Singles for the ServiceRepository interface. Each method hands its request
 * model straight to the injected Service and wraps the returned Single with the inherited execute.
 * Only getPoints adds a step after the response arrives. The session field is set by field
 * injection after the constructor has run, so it is still null inside the constructor.
 */
package com.dorlato.yolo.data.datasource;

import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.data.entity.GiftPointEntity;
import com.dorlato.yolo.data.entity.ResponseBody;
import com.dorlato.yolo.data.entity.StickerEntity;
import com.dorlato.yolo.data.repository.ServiceRepository;
import com.dorlato.yolo.data.service.Service;
import com.dorlato.yolo.model.ContactUs;
import com.dorlato.yolo.model.ReportServiceModel;
import com.dorlato.yolo.model.SendSticker;
import com.dorlato.yolo.model.StickerList;
import com.dorlato.yolo.model.StickerModel;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ServiceDataSource extends BaseDataSource implements ServiceRepository {
    private final Service service;
    @Inject
    Session session;

    /**
     * Dagger calls this constructor with the executors, which go up to BaseDataSource, and with
     * the Service that every method here delegates to.
     */
    @Inject
    public ServiceDataSource(AppExecutors appExecutors, Service service) {
        super(appExecutors);
        this.service = service;
    }

    @Override
    public Single<ResponseBody> reportUserPost(ReportServiceModel reportServiceModel) {
        return execute(service.reportUserPost(reportServiceModel));
    }

    @Override
    public Single<ResponseBody<List<StickerEntity>>> getStickerList(StickerList stickerList) {
        return execute(service.getStickerList(stickerList));
    }

    @Override
    public Single<ResponseBody<StickerEntity>> buySticker(StickerEntity stickerEntity) {
        return execute(service.buySticker(stickerEntity));
    }

    /**
     * This overload of buySticker takes a StickerModel instead of a StickerEntity, and Java picks
     * between the two by the static type of the argument.
     */
    @Override
    public Single<ResponseBody<StickerEntity>> buySticker(StickerModel stickerModel) {
        return execute(service.buySticker(stickerModel));
    }

    @Override
    public Single<ResponseBody> sendSticker(SendSticker stickerModel) {
        return execute(service.sendSticker(stickerModel));
    }

    @Override
    public Single<ResponseBody<GiftPointEntity>> getPoints() {
        // Copies the response's top-level message into the GiftPointEntity before subscribers see
        // success, so code holding only the data object can still show it. A response whose data
        // is null makes this throw, and the Single then signals an error instead of success.
        return execute(service.getPoints())
                .doOnSuccess(s -> s.data.setMessage(s.message));
    }

    @Override
    public Single<ResponseBody> makeRedeemRequest() {
        return execute(service.makeRedeemRequest());
    }

    @Override
    public Single<ResponseBody> contactUs(ContactUs contactUs) {
        return execute(service.contactUs(contactUs));
    }
}
