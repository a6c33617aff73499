/*
 * Thin wrappers around Picasso that load an image from a URL string or a Uri into an ImageView,
 * with an optional Transformation. The overloads without a callback supply one that does nothing
 * on success and logs the failing URL at error level. The other overloads pass the caller's
 * callback straight through.
 */
package com.jallania.ligar.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class PicassoHelper {

	private static final String TAG = PicassoHelper.class.getSimpleName();
	
	public static void load(Context ctx, final String url, ImageView target)
	{
		// The string is parsed into a Uri and sent through the Uri overload, not Picasso's string
		// load.
		load(ctx, Uri.parse(url), target, new Callback() {
			
			@Override
			public void onSuccess() {
			}
			
			@Override
			public void onError() {
				Log.e(TAG, "url = " + url);
			}
		});
	}
	
	public static void load(Context ctx, final String url, ImageView target, Callback callback)
	{
		Picasso.with(ctx) // Context
		.load(url) // URL
		.into(target, callback);
	}

	public static void load(Context ctx, final Uri uri, ImageView target, Callback callback)
	{
		Picasso.with(ctx) // Context
		.load(uri) // URI
		.into(target, callback);
	}

	public static void load(Context ctx, final String url, ImageView target, 
			Transformation transformation, Callback callback)
	{
		Picasso.with(ctx) // Context
				.load(url) // URL
				.transform(transformation)
				.into(target, callback);
	}
	
	public static void load(Context ctx, final String url, ImageView target, Transformation transformation)
	{
		// Delegates to the transformation overload with the same logging callback used by the
		// plain-string variant.
		load(ctx, url, target, transformation, new Callback() {
			
			@Override
			public void onSuccess() {
			}
			
			@Override
			public void onError() {
				Log.e(TAG, "url = " + url);
			}
		});
	}
}
