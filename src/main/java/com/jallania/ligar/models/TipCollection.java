/*
 * Wraps a Tip list as a ListAdapteeCollection so the renderers library's adapters can use it.
 */
package com.jallania.ligar.models;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

public class TipCollection extends ListAdapteeCollection<Tip> {

    public TipCollection(List<Tip> tipList) {
        super(tipList);
    }
}
