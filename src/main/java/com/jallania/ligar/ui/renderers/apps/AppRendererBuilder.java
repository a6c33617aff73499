/*
 * Picks the renderer for each Post in an app list. The constructor registers two prototypes: an
 * AppListRenderer wired to the click listener and an AppAdRenderer. getPrototypeClass then chooses
 * between them by checking whether the Post is an ad.
 */
package com.jallania.ligar.ui.renderers.apps;

import android.content.Context;

import com.jallania.ligar.models.Post;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.LinkedList;
import java.util.List;

public class AppRendererBuilder extends RendererBuilder<Post> {

    public AppRendererBuilder(Context context, AppRenderer.OnAppClicked listener) {
        List<Renderer<Post>> prototypes = getPrototypes(context, listener);
        setPrototypes(prototypes);
    }

    @Override
    protected Class getPrototypeClass(Post content) {
        Class prototypeClass;
        // Ad posts get AppAdRenderer, and every other post gets AppListRenderer.
        if (content.isAd()) {
            prototypeClass = AppAdRenderer.class;
        } else {
            prototypeClass = AppListRenderer.class;
        }

        return prototypeClass;
    }

    private List<Renderer<Post>> getPrototypes(Context context, AppRenderer.OnAppClicked listener) {
        List<Renderer<Post>> prototypes = new LinkedList<>();
        AppListRenderer appListRenderer = new AppListRenderer(context);
        // Only the list prototype gets the listener here, and setListener is not called on the ad
        // prototype.
        appListRenderer.setListener(listener);
        prototypes.add(appListRenderer);
        prototypes.add(new AppAdRenderer(context));
        return prototypes;
    }
}
