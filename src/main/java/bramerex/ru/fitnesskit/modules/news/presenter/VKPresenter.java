/*
 * Abstract presenter that binds VKView to VKInteractor. The view asks for more posts through
 * requestPosts. When it redraws, it reads the accumulated posts by count and index, along with a
 * header string.
 */
package bramerex.ru.fitnesskit.modules.news.presenter;

import bramerex.ru.fitnesskit.base.BasePresenter;
import bramerex.ru.fitnesskit.modules.news.model.entity.VKPost;
import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractor;
import bramerex.ru.fitnesskit.modules.news.view.VKView;

public abstract class VKPresenter extends BasePresenter<VKView, VKInteractor> {

    public VKPresenter(VKInteractor interactor) {
        super(interactor);
    }

    public abstract void requestPosts();
    public abstract int getPostsCount();
    public abstract VKPost getPostData(int index);
    public abstract String getPostHeader();
}
