package com.evnerex.pdsi.ltconline.features.base;

/**
 * Holds the view between attachView and detachView. A Java getter, so Kotlin presenters can read
 * the view both as getMvpView() and as mvpView.
 */
public class BasePresenter<T extends MvpView> {

    private T mMvpView;

    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    public void detachView() {
        mMvpView = null;
    }

    public T getMvpView() {
        return mMvpView;
    }

    public void checkViewAttached() {
        if (mMvpView == null) {
            throw new IllegalStateException("Call attachView(MvpView) before asking the presenter for data");
        }
    }
}
