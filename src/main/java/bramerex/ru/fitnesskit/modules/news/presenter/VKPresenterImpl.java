/*
 * Keeps the loaded posts in memory and stops loads from overlapping. requestPosts starts a load
 * only when none is outstanding. receivePosts appends the new batch, refreshes any attached view
 * and lifts the guard. The header arrives separately and is only stored.
 */
package bramerex.ru.fitnesskit.modules.news.presenter;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.modules.news.model.entity.VKPost;
import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractor;
import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractorOutput;

public class VKPresenterImpl extends VKPresenter implements VKInteractorOutput {

    /**
     * Set while a load is in flight, so a burst of scroll events starts only one load. The flag
     * stays set until receivePosts runs, and no other load can start before then.
     */
    private boolean blockNewLoadPostRequests = false;

    private List<VKPost> posts = new ArrayList<>();
    private String postHeader = "";

    private VKInteractor interactor;

    public VKPresenterImpl(VKInteractor interactor) {
        super(interactor);

        this.interactor = interactor;
    }

    @Override
    public void requestPosts() {
        Log.d("fgre", "requestPosts");
        if (blockNewLoadPostRequests)
            return;
        blockNewLoadPostRequests = true;
        interactor.loadNewPosts();
    }

    @Override
    public int getPostsCount() {
        return posts.size();
    }

    @Override
    public VKPost getPostData(int index) {
        return posts.get(index);
    }

    @Override
    public String getPostHeader() {
        return postHeader;
    }

    @Override
    public void receivePosts(List<VKPost> posts) {
        // Appends rather than replaces, so each page extends the list and earlier indexes stay
        // valid for getPostData.
        this.posts.addAll(posts);
        if (view != null) {
            view.updateView();
        }
        // Cleared only after the view has been refreshed, which reopens requestPosts for the next
        // page.
        blockNewLoadPostRequests = false;
    }

    @Override
    public void receivePostHeader(String header) {
        postHeader = header;
    }
}
