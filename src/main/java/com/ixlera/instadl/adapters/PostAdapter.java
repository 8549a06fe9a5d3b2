/*
 * Binds each Node of the list to a recycled or newly inflated cell and has Glide load that node's
 * thumbnailSrc into the cell's image.
 */
package com.ixlera.instadl.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixlera.instadl.R;
import com.ixlera.instadl.models.Node;

import java.util.List;

/**
 * Shows each post of a grid as its thumbnail.
 */
public class PostAdapter extends ArrayAdapter<Node> {
    private final int resource;

    public PostAdapter(Context context, int resource, List<Node> nodes) {
        super(context, resource, nodes);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated without attaching, because the grid adds the cell itself; a recycled
        // convertView skips inflation altogether.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ImageView thumb = view.findViewById(R.id.imgPostItem);
        // Glide cancels any load still pending on a recycled cell's image before it starts this
        // one.
        Glide.with(getContext()).load(getItem(position).thumbnailSrc).centerCrop().into(thumb);
        return view;
    }
}
