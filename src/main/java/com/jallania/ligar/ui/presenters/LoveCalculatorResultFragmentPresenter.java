/*
 * Produces a random love-calculator result for two names and shows it. calculate fills a
 * CalculatorResult with the names, two random scores, their average and a message chosen by that
 * average. It then passes the result to the view if one is attached. The names are stored, but no
 * number depends on them.
 */
package com.jallania.ligar.ui.presenters;

import com.jallania.ligar.R;
import com.jallania.ligar.models.CalculatorResult;
import com.jallania.ligar.ui.views.LoveCalculatorResultFragmentView;
import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.Random;

public class LoveCalculatorResultFragmentPresenter extends BasePresenter<LoveCalculatorResultFragmentView> {
    @Override
    public void onViewAttached() {
        if(getView() != null)
            getView().initUi();
    }

    public void calculate(String name1, String name2) {
        CalculatorResult calculatorResult = new CalculatorResult();
        calculatorResult.setName1(name1);
        calculatorResult.setName2(name2);

        calculatorResult.setMentalResult(getLoveResult());
        calculatorResult.setPhysicalResult(getLoveResult());

        // The average of two scores each in 20 to 99 also lies in 20 to 99; for example, 75 and 80
        // give 155 / 2 = 77, dropping the half.
        calculatorResult.setResult((calculatorResult.getMentalResult() + calculatorResult.getPhysicalResult()) / 2);
        // Strict comparisons: 71 and above congratulates, 41 to 70 is normal, and 40 or below is
        // low; so 77 congratulates, 70 is normal and 40 is low.
        if(calculatorResult.getResult() > 70) {
            calculatorResult.setResultText(R.string.calculator_congrats);
        } else if(calculatorResult.getResult() > 40) {
            calculatorResult.setResultText(R.string.calculator_normal);
        } else {
            calculatorResult.setResultText(R.string.calculator_low);
        }

        if(getView() != null) {
            getView().showLoveCalculatorResult(calculatorResult);
        }
    }

    private int getLoveResult() {
        // A new Random on each call, so the two scores are independent draws.
        Random r = new Random();
        int low = 20;
        int high = 100;
        // nextInt(80) yields 0 to 79, and adding 20 gives 20 to 99, so 100 itself never occurs.
        return r.nextInt(high-low) + low;
    }
}
