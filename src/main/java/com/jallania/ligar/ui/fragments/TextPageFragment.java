/*
 * Displays one DatingImage as a page: its picture loaded by URL and its text drawn in a randomly
 * chosen font. newInstance stores the image as a parcelable argument. onCreate reads it back
 * together with two resource arrays of font names and sizes. onCreateView picks one random index
 * into both arrays. getDatingImage exposes the same object to whoever hosts the page.
 */
package com.jallania.ligar.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallania.ligar.R;
import com.jallania.ligar.models.DatingImage;
import com.jallania.ligar.utils.PicassoHelper;

import java.util.Random;

public class TextPageFragment extends Fragment {

    public static final String ARG_IMAGE = "ARG_IMAGE";

    private DatingImage datingImage;
    private String[] fontsArray;
    /**
     * Parallel to fontsArray: entry i is the size used with font i, so it needs at least as many
     * entries.
     */
    private int[] fontsSizes;

    public static TextPageFragment newInstance(DatingImage datingImage) {
        TextPageFragment fragment = new TextPageFragment();
        Bundle args = new Bundle();
        // The argument bundle is kept across fragment recreation, so onCreate can read the image
        // back.
        args.putParcelable(ARG_IMAGE, datingImage);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments datingImage stays null, and onCreateView dereferences it, so the
        // fragment should be created through newInstance.
        if (getArguments() != null) {
            datingImage = getArguments().getParcelable(ARG_IMAGE);
        }
        fontsArray = getResources().getStringArray(R.array.font_types);
        fontsSizes = getResources().getIntArray(R.array.text_sizes_for_font);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_text_page, container, false);
        ImageView imageView = rootView.findViewById(R.id.imageViewTour);
        TextView textView = rootView.findViewById(R.id.textViewTour);

        PicassoHelper.load(getActivity(), datingImage.getUrl(), imageView);
        textView.setText(datingImage.getText());

        Random r = new Random();
        // nextInt(n) returns 0 to n-1, so with four fonts the index is 0 to 3; an empty font array
        // makes it throw. The same index then picks the size, pairing each font with its own size.
        int index = r.nextInt(fontsArray.length);
        String font = fontsArray[index];
        int fontSize = fontsSizes[index];


        // Each name in the array must match a .ttf file under the assets fonts folder, or
        // createFromAsset throws.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + font + ".ttf");
        textView.setTypeface(tf);
        // The int is treated as scaled pixels (sp).
        textView.setTextSize(fontSize);
        return rootView;
    }

    public DatingImage getDatingImage() {
        return datingImage;
    }

}
