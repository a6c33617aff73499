/*
 * View contract with one callback that hands a computed CalculatorResult to the result screen for
 * display.
 */
package com.jallania.ligar.ui.views;

import com.jallania.ligar.models.CalculatorResult;
import com.cyletec.framework.ui.views.BaseView;

public interface LoveCalculatorResultFragmentView extends BaseView {
    void showLoveCalculatorResult(CalculatorResult calculatorResult);
}
