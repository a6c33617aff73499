/*
 * Displays one image in a pager page, taken from whichever of three sources its factory method
 * stored: a DatingImage loaded by URL through PicassoHelper, a Bitmap, or a content Uri decoded
 * through MediaStore. Each factory stores exactly one argument key. onCreate reads all three keys,
 * so the two unused ones stay null, and onCreateView checks the sources in that priority order.
 */
package com.jallania.ligar.ui.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jallania.ligar.R;
import com.jallania.ligar.models.DatingImage;
import com.jallania.ligar.utils.PicassoHelper;

import java.io.IOException;

public class ImagePageFragment extends Fragment {

    private static final String TAG = ImagePageFragment.class.getSimpleName();

    public static final String ARG_IMAGE = "ARG_IMAGE";
    public static final String ARG_URI = "ARG_URI";
    public static final String ARG_BITMAP = "ARG_BITMAP";

    private DatingImage mDatingImage;
    private Bitmap mBitmap;
    private Uri uri;

    private boolean isEmoji;


    public static ImagePageFragment newInstance(DatingImage datingImage) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE, datingImage);
        fragment.setArguments(args);
        return fragment;
    }

    public static ImagePageFragment newInstance(Bitmap bitmap) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_BITMAP, bitmap);
        fragment.setArguments(args);
        return fragment;
    }

    public static ImagePageFragment newInstance(Uri uri) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys read as null, which is how the view code tells which source was supplied.
        if (getArguments() != null) {
            mDatingImage = getArguments().getParcelable(ARG_IMAGE);
            mBitmap = getArguments().getParcelable(ARG_BITMAP);
            uri = getArguments().getParcelable(ARG_URI);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_image_page, container, false);

        ImageView imageView = rootView.findViewById(R.id.imageViewTour);

        if (mDatingImage != null) {
            PicassoHelper.load(getActivity(), mDatingImage.getUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else if (mBitmap != null) {
            imageView.setImageBitmap(mBitmap);
        } else if (uri != null) {
            // The Uri is decoded synchronously on the thread that builds the view. The result is
            // cached in mBitmap so getBitmap can return it.
            try {
                mBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                imageView.setImageBitmap(mBitmap);
            } catch (IOException e) {
                // On a read failure the error is logged and the page stays without an image
                // instead of crashing.
                Log.e(TAG, "Error loading bitmap from uri", e);
            }
        }
        return rootView;
    }

    public DatingImage getDatingImage() {
        return mDatingImage;
    }

    /**
     * Returns the supplied bitmap, or the one decoded from the Uri once the view has been built.
     * It is null for URL-loaded pages and for a Uri page whose view does not exist yet.
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }
}
