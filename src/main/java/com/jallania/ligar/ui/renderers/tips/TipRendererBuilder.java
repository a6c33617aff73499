/*
 * Picks the renderer for each Tip in a tip list. The constructor registers two prototypes: a
 * TipListRenderer wired to the click listener and a TipAdRenderer. getPrototypeClass then chooses
 * between them by checking whether the Tip is an ad.
 */
package com.jallania.ligar.ui.renderers.tips;

import android.content.Context;

import com.jallania.ligar.models.Tip;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.LinkedList;
import java.util.List;

public class TipRendererBuilder extends RendererBuilder<Tip> {

    public TipRendererBuilder(Context context, TipRenderer.OnTipClicked listener) {
        List<Renderer<Tip>> prototypes = getPrototypes(context, listener);
        setPrototypes(prototypes);
    }

    @Override
    protected Class getPrototypeClass(Tip content) {
        Class prototypeClass;
        // Ad tips get TipAdRenderer, and every other tip gets TipListRenderer.
        if (content.isAd()) {
            prototypeClass = TipAdRenderer.class;
        } else {
            prototypeClass = TipListRenderer.class;
        }

        return prototypeClass;
    }

    private List<Renderer<Tip>> getPrototypes(Context context, TipRenderer.OnTipClicked listener) {
        List<Renderer<Tip>> prototypes = new LinkedList<>();
        TipListRenderer tipListRenderer = new TipListRenderer(context);
        // Only the list prototype gets the listener here, and setListener is not called on the ad
        // prototype.
        tipListRenderer.setListener(listener);
        prototypes.add(tipListRenderer);
        prototypes.add(new TipAdRenderer(context));
        return prototypes;
    }
}
