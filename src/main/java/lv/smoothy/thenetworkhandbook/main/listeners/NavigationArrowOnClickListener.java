package lv.smoothy.thenetworkhandbook.main.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class NavigationArrowOnClickListener implements View.OnClickListener {

    private Activity context;

    public NavigationArrowOnClickListener(Context context){
        // The context must be an Activity; any other Context fails this cast when the listener is
        // created.
        this.context = (Activity) context;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // The arrow acts exactly like the back button.
        context.onBackPressed();
    }
}
