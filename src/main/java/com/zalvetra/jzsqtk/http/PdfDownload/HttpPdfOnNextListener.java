/*
 * Abstract callback for a PdfDownManager download; onError defaults to a no-op.
 */
package com.zalvetra.jzsqtk.http.PdfDownload;

/**
 * PDF 下载回调，均在主线程
 */
public abstract class HttpPdfOnNextListener {

    public abstract void onNext(Object t);

    public abstract void onStart();

    public abstract void onComplete(Object t);

    public abstract void updateProgress(long readLength, long countLength);

    public void onError(Throwable e) {
    }
}
