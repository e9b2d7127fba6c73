package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavik.reader.app.StringCodec;
import com.zhufeng.reader.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {


    private TextView titleView;

    public TitleViewHolder(View itemView) {

        super(itemView);

        Intrinsics.checkParameterIsNotNull(itemView, StringCodec.decode(""));

        View findViewById = itemView.findViewById(R.id.gy);

        Intrinsics.checkExpressionValueIsNotNull(findViewById, StringCodec.decode(""));

        this.titleView = (TextView) findViewById;

    }

    public final TextView getTitleView() {
        return titleView;
    }


}
