// Stand-in for the load-more fork of in.srain.cube ultra-ptr's PtrUIHandler: a small working replacement written from this app's calls.
package in.srain.cube.views.ptr;

/** A header or footer view told when a refresh or load more starts and ends. */
public interface PtrUIHandler {
    /** frame.isLoadingMore() tells a load more from a refresh. */
    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
