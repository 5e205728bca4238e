package code.common;

import android.content.Context;
import android.widget.TextView;

import com.alvizo.android.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import code.utils.AppUtils;

/**
 * Chart marker showing the highlighted entry's Y value after the rupee symbol, with the entry's
 * data object on a second line.
 */
public class YourMarkerView extends MarkerView {

    private final TextView tvContent;

    public YourMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(getContext().getString(R.string.rupeeSymbol) + AppUtils.roundOff6Digit(String.valueOf(e.getY())) + "\n" + e.getData());
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height, so the marker sits centred
        // above the touched point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
