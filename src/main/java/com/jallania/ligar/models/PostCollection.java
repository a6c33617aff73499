/*
 * Wraps a Post list as a ListAdapteeCollection so the renderers library's adapters can use it.
 */
package com.jallania.ligar.models;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

public class PostCollection extends ListAdapteeCollection<Post> {

    public PostCollection(List<Post> postList) {
        super(postList);
    }
}
