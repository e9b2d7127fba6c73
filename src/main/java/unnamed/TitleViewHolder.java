/*
 * Row holder that looks up one TextView once at construction and exposes it, so binding code
 * avoids repeated findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringDecoder;
import com.zhufeng.reader.R;
import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder extends RecyclerView.ViewHolder {


    private TextView titleView;

    public TitleViewHolder(View itemView) {

        super(itemView);

        Intrinsics.checkParameterIsNotNull(itemView, StringDecoder.decode(""));

        // A missing id makes the check below throw at construction instead of leaving a null
        // field.
        View findViewById = itemView.findViewById(R.id.gy);

        Intrinsics.checkExpressionValueIsNotNull(findViewById, StringDecoder.decode(""));

        this.titleView = (TextView) findViewById;

    }

    public final TextView getTitleView() {
        return titleView;
    }


}
