// Stand-in for the load-more fork of in.srain.cube ultra-ptr's PtrDefaultHandler2: a small working replacement written from this app's calls.
package in.srain.cube.views.ptr;

/** Told when a pull down (refresh) or a pull up (load more) is released far enough. */
public abstract class PtrDefaultHandler2 {
    public abstract void onRefreshBegin(PtrFrameLayout frame);

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}
