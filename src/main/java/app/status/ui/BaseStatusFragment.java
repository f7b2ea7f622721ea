/*
 * Fragment base that only passes onCreate through to Fragment, adding no behaviour of its own.
 */
package app.status.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseStatusFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
