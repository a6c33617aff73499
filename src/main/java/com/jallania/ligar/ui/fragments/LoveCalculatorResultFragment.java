/*
 * Shows the love-calculator result for two names passed as arguments. onCreate reads the names and
 * creates a presenter, which is attached once the view exists and asked to calculate in initUi.
 * showLoveCalculatorResult sets the result text and animates three circular bars: overall, mental
 * and physical. Each bar has its own worker thread, which counts a field from its current value up
 * to the target and posts each step to the main thread through the bar's own Handler.
 */
package com.jallania.ligar.ui.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jallania.ligar.R;
import com.jallania.ligar.models.CalculatorResult;
import com.jallania.ligar.ui.presenters.LoveCalculatorResultFragmentPresenter;
import com.jallania.ligar.ui.views.LoveCalculatorResultFragmentView;
import com.cyletec.framework.ui.fragments.BaseFragment;

public class LoveCalculatorResultFragment extends BaseFragment implements LoveCalculatorResultFragmentView {

    @BindView(R.id.namesTextView)
    TextView namesTextView;

    @BindView(R.id.circularProgressbar)
    ProgressBar progressBar;

    @BindView(R.id.physicalCircularProgressbar)
    ProgressBar physicalCircularProgressbar;

    @BindView(R.id.mentalCircularProgressbar)
    ProgressBar mentalCircularProgressbar;

    @BindView(R.id.tv)
    TextView percentageTextView;

    @BindView(R.id.mentalTv)
    TextView mentalPercentageTextView;

    @BindView(R.id.physicalTv)
    TextView physicalPercentageTextView;

    @BindView(R.id.resultTextTextView)
    TextView resultTextTextView;

    LoveCalculatorResultFragmentPresenter presenter;

    private static final String NAME1_KEY = "name1_key";
    private static final String NAME2_KEY = "name2_key";
    private String name1;
    private String name2;

    /**
     * Overall value the animation has reached. It is never reset, so a later result animates
     * upward from here, and a lower target leaves the bar unchanged.
     */
    int pStatus = 0;

    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it. The
     * worker thread uses it to reach the views.
     */
    private Handler handler = new Handler();


    public static LoveCalculatorResultFragment newInstance(String name1, String name2) {
        LoveCalculatorResultFragment fragment = new LoveCalculatorResultFragment();
        Bundle args = new Bundle();

        args.putString(NAME1_KEY, name1);
        args.putString(NAME2_KEY, name2);

        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            name1 = getArguments().getString(NAME1_KEY);
            name2 = getArguments().getString(NAME2_KEY);
        }
        presenter = new LoveCalculatorResultFragmentPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached only after the bound views exist, and it is detached in
        // onDestroy rather than when the view is destroyed.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void initLayout() {
        // Joins the names with the localized connector string. A name missing from the arguments
        // prints as null.
        namesTextView.setText(name1 + " " + getString(R.string.and) + " " + name2);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_calculator_result;
    }

    @Override
    public void setFragmentTitle() {
    }

    @Override
    public void showLoveCalculatorResult(final CalculatorResult calculatorResult) {
        // The text appears at once; only the bars and their percentage labels animate.
        resultTextTextView.setText(calculatorResult.getResultText());
        Drawable progressDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.circular);
        progressBar.setProgress(0);   // Main Progress
        progressBar.setSecondaryProgress(100); // Secondary Progress
        progressBar.setMax(100); // Maximum Progress
        progressBar.setProgressDrawable(progressDrawable);

        // The worker takes one step every 15 ms, so a result of 80 takes 80 steps, about 1.2
        // seconds. An interrupt is only printed, and the loop goes on.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends once the counter reaches the result, so a result of 0 or less
                // starts no steps.
                while (pStatus < calculatorResult.getResult()) {
                    pStatus += 1;

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the handler's thread, the only place the bar and its label
                            // are changed.
                            progressBar.setProgress(pStatus);
                            percentageTextView.setText(pStatus + "%");
                        }
                    });
                    try {
                        //Just to display the progress slowly
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        t.start();

        Drawable progressDrawableMental = ContextCompat.getDrawable(getActivity(), R.drawable.circular);
        mentalCircularProgressbar.setProgress(0);   // Main Progress
        mentalCircularProgressbar.setSecondaryProgress(100); // Secondary Progress
        mentalCircularProgressbar.setMax(100); // Maximum Progress
        mentalCircularProgressbar.setProgressDrawable(progressDrawableMental);

        // The mental and physical bars repeat the same counting with their own counter and
        // handler. The three animations therefore run at the same time, and each stops at its own
        // target.
        Thread mentalT = new Thread(new Runnable() {
            @Override
            public void run() {
                while (pStatusMental < calculatorResult.getMentalResult()) {
                    pStatusMental += 1;

                    handlerMental.post(new Runnable() {
                        @Override
                        public void run() {
                            mentalCircularProgressbar.setProgress(pStatusMental);
                            mentalPercentageTextView.setText(pStatusMental + "%");
                        }
                    });
                    try {
                        //Just to display the progress slowly
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mentalT.start();

        Drawable progressDrawablePhysical = ContextCompat.getDrawable(getActivity(), R.drawable.circular);
        physicalCircularProgressbar.setProgress(0);   // Main Progress
        physicalCircularProgressbar.setSecondaryProgress(100); // Secondary Progress
        physicalCircularProgressbar.setMax(100); // Maximum Progress
        physicalCircularProgressbar.setProgressDrawable(progressDrawablePhysical);

        Thread physicalT = new Thread(new Runnable() {
            @Override
            public void run() {
                while (pStatusPhysical < calculatorResult.getPhysicalResult()) {
                    pStatusPhysical += 1;

                    handlerPhysical.post(new Runnable() {
                        @Override
                        public void run() {
                            physicalCircularProgressbar.setProgress(pStatusPhysical);
                            physicalPercentageTextView.setText(pStatusPhysical + "%");
                        }
                    });
                    try {
                        //Just to display the progress slowly
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        physicalT.start();
    }

    /**
     * The mental and physical counters follow the same never-reset rule as pStatus.
     */
    int pStatusMental = 0;

    private Handler handlerMental = new Handler();

    int pStatusPhysical = 0;

    private Handler handlerPhysical = new Handler();

    @Override
    public void initUi() {
        // Starts the calculation with the names read in onCreate.
        presenter.calculate(name1, name2);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }
}
