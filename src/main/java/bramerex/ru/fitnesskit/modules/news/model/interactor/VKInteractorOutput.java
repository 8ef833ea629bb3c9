/*
 * Callback interface through which a loaded batch of posts and the header text reach their
 * listener.
 */
package bramerex.ru.fitnesskit.modules.news.model.interactor;

import java.util.List;

import bramerex.ru.fitnesskit.modules.news.model.entity.VKPost;

public interface VKInteractorOutput {
    void receivePosts(List<VKPost> posts);
    void receivePostHeader(String header);
}
