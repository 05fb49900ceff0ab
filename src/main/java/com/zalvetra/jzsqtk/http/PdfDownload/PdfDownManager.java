/*
 * Downloads one file at a time on the io scheduler. It streams the body into a ".part" file,
 * publishes progress to the task's listener on the main thread, and renames the file to the save
 * path at the end. The singleton's single subscription means each startDown cancels the download
 * before it.
 */
package com.zalvetra.jzsqtk.http.PdfDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 把 PdfInfo 的地址下载到它的保存路径，进度和结果交给它的回调
 */
public class PdfDownManager {

    private static final PdfDownManager instance = new PdfDownManager();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * The running download, or null; shared by startDown and stopDown.
     */
    private Subscription subscription;

    public static PdfDownManager getInstance() {
        return instance;
    }

    /**
     * info must carry a listener, since it is used unconditionally.
     */
    public void startDown(final PdfInfo info) {
        final HttpPdfOnNextListener listener = info.getListener();
        // Cancels any earlier download, so only the newest task reports progress.
        stopDown();
        // Runs synchronously on the caller's thread, before any network work starts.
        listener.onStart();
        subscription = Observable.create(new Observable.OnSubscribe<long[]>() {
            @Override
            public void call(Subscriber<? super long[]> subscriber) {
                File file = new File(info.getSavePath());
                // Writing to a side file keeps an incomplete download from ever appearing at the
                // save path.
                File part = new File(info.getSavePath() + ".part");
                try (Response response = client.newCall(new Request.Builder().url(info.getDownUrl()).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    // OkHttp returns -1 when the length is unknown, so the total in progress
                    // callbacks can be -1.
                    long total = response.body().contentLength();
                    long read = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        int n;
                        // The unsubscribe check stops copying once stopDown runs. Each read copies
                        // at most 8192 bytes; a 20000-byte body yields progress such as 8192,
                        // 16384 and 20000 against 20000.
                        while ((n = in.read(buffer)) != -1 && !subscriber.isUnsubscribed()) {
                            out.write(buffer, 0, n);
                            read += n;
                            subscriber.onNext(new long[]{read, total});
                        }
                    }
                    if (!part.renameTo(file)) {
                        throw new java.io.IOException("无法保存 " + file);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Removes the partial file on any failure, including a bad HTTP status.
                    part.delete();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<long[]>() {
                    @Override
                    public void onNext(long[] progress) {
                        listener.updateProgress(progress[0], progress[1]);
                    }

                    @Override
                    public void onCompleted() {
                        // Passes the PdfInfo itself as the result.
                        listener.onComplete(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }
                });
    }

    public void stopDown() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
