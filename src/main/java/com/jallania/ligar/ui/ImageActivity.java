/*
 * Pages through dating images in a ViewPager and shares the current page. A boolean extra picks
 * the mode: phrases show picture pages and compliments show text pages. onCreate builds an
 * ImagePresenter with the matching interactor, initUi starts the load, and the list arrives
 * through showImages. For sharing, the activity takes the visible page's text or bitmap and hands
 * it to the presenter, while the View methods shareText and shareImage build the send intents.
 */
package com.jallania.ligar.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.jallania.ligar.R;
import com.jallania.ligar.interactors.GetComplimentsInteractorImpl;
import com.jallania.ligar.interactors.GetPhrasesInteractorImpl;
import com.jallania.ligar.models.DatingImage;
import com.jallania.ligar.ui.adapters.ImagesPagerAdapter;
import com.jallania.ligar.ui.fragments.TextPageFragment;
import com.jallania.ligar.ui.presenters.ImagePresenter;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.UIThread;
import com.cyletec.framework.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Pages through the phrases (pictures) or the compliments (text over a picture), and shares the
 * page shown.
 */
public class ImageActivity extends BaseActivity implements ImagePresenter.View {
    private static final String EXTRA_COMPLIMENTS = "extra_compliments";

    private ImagePresenter presenter;
    private ViewPager viewPager;
    private ImagesPagerAdapter adapter;
    private View progressBar;
    /**
     * Picks both the interactor and the adapter's page type, so it must be set before either is
     * built.
     */
    private boolean isCompliments;

    public static Intent getCallingIntent(Context context, boolean isCompliments) {
        return new Intent(context, ImageActivity.class).putExtra(EXTRA_COMPLIMENTS, isCompliments);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCompliments = getIntent().getBooleanExtra(EXTRA_COMPLIMENTS, false);
        setTitle(isCompliments ? R.string.compliments : R.string.phrases);
        progressBar = findViewById(R.id.progressBar);
        viewPager = findViewById(R.id.viewPager);
        findViewById(R.id.shareBt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareCurrentPage();
            }
        });
        presenter = new ImagePresenter(isCompliments
                ? new GetComplimentsInteractorImpl(JobExecutor.getInstance(), UIThread.getInstance())
                : new GetPhrasesInteractorImpl(JobExecutor.getInstance(), UIThread.getInstance()));
        // attachView runs the presenter's onViewAttached at once, so presenter, progressBar and
        // viewPager must already be set here.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the presenter's getView returns null, so it no longer holds the destroyed
        // activity.
        presenter.detachView();
    }

    private void shareCurrentPage() {
        // Nothing to share until showImages has set an adapter with at least one page.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        Fragment page = (Fragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        // Text pages share their string. Other pages share the bitmap in imageViewTour, but only
        // once their view exists and holds a BitmapDrawable; otherwise the tap does nothing.
        if (page instanceof TextPageFragment) {
            presenter.shareText(((TextPageFragment) page).getDatingImage().getText());
        } else if (page.getView() != null) {
            Drawable drawable = ((ImageView) page.getView().findViewById(R.id.imageViewTour)).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                presenter.shareImage(((BitmapDrawable) drawable).getBitmap());
            }
        }
    }

    @Override
    public void initUi() {
        // Starts the load; the list later reaches showImages.
        presenter.getGalleryImages();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showImages(List<DatingImage> datingImages) {
        // Builds a new adapter each time, replacing any earlier pages; isCompliments picks the
        // page type.
        adapter = new ImagesPagerAdapter(getSupportFragmentManager(), datingImages, isCompliments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void shareImage(Bitmap bitmap) {
        // The picture goes through a cache file that the FileProvider of the manifest serves.
        File file = new File(getCacheDir(), "shared/phrase.png");
        // Creates the shared directory the first time; if that fails, opening the stream fails and
        // lands in the catch.
        file.getParentFile().mkdirs();
        // The file name is fixed, so each share overwrites the previous picture; PNG is lossless,
        // so the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            showError(R.string.error);
            return;
        }
        // The authority must match the provider declared in the manifest, which is the package
        // name plus .fileprovider.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        // Without the read grant flag, the receiving app could not open the content URI.
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }

    @Override
    public void shareText(String text) {
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_image;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return "Image";
    }
}
