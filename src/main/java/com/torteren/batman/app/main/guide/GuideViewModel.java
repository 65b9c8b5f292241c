package com.torteren.batman.app.main.guide;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Metadata;

import androidx.annotation.NonNull;

@Metadata
public final class GuideViewModel extends ViewModel {
    @NonNull
    public final MutableLiveData<GuideState> mutableStatus = new MutableLiveData<>();
    @NonNull
    public final MutableLiveData<GuideState> status;

    public GuideViewModel() {
        this.status = mutableStatus;

    }

    /** Tells the guide page that its figures are read; the page then joins its continue button. */
    public final void fetchMemoryInfo() {
        mutableStatus.postValue(new GuideState());
    }
}
