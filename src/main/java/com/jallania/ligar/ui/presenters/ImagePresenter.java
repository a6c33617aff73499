/*
 * Fetches DatingImage items through a phrases interactor and hands them to the nested View; it
 * also relays share requests for an image or text to that view. getGalleryImages follows the same
 * sequence: show loading, execute, then hide loading and show the images or an error. The share
 * methods pass their argument straight through. Each view call first checks that a view is
 * attached.
 */
package com.jallania.ligar.ui.presenters;

import android.graphics.Bitmap;

import com.jallania.ligar.R;
import com.jallania.ligar.interactors.interfaces.GetPhrasesInteractor;
import com.jallania.ligar.models.DatingImage;
import com.cyletec.framework.ui.presenters.BasePresenter;
import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ImagePresenter extends BasePresenter<ImagePresenter.View> {
    /**
     * Last list received by onComplete; null before the first success.
     */
    private ArrayList<DatingImage> datingImages;

    /**
     * The screen implements this contract. showError and initUi are called but not declared here,
     * so they come from BaseView.
     */
    public interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showImages(List<DatingImage> datingImages);

        void shareImage(Bitmap bitmap);

        void shareText(final String text);
    }

    GetPhrasesInteractor getPhrasesInteractor;

    public ImagePresenter(GetPhrasesInteractor getPhrasesInteractor) {
        this.getPhrasesInteractor = getPhrasesInteractor;
    }

    public void getGalleryImages() {
        if (getView() != null)
            getView().showLoading();
        final GetPhrasesInteractor.Callbacks callbacks = new GetPhrasesInteractor.Callbacks() {
            @Override
            public void onComplete(ArrayList<DatingImage> datingImages) {
                // Qualified with ImagePresenter.this because the callback parameter has the same
                // name and would otherwise shadow the field.
                ImagePresenter.this.datingImages = datingImages;
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showImages(datingImages);
                }
            }

            @Override
            public void onError() {
                // On error the stored list is left unchanged, so a list from an earlier success is
                // kept.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(R.string.error);
                }
            }
        };
        getPhrasesInteractor.execute(callbacks);
    }


    /**
     * With no view attached the share request is silently dropped.
     */
    public void shareImage(Bitmap bitmap) {
        if(getView() != null)
            getView().shareImage(bitmap);
    }

    public void shareText(String text) {
        if(getView() != null)
            getView().shareText(text);
    }

    @Override
    public void onViewAttached() {
        if(getView() != null)
            getView().initUi();
    }
}
