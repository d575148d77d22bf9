/*
 * Base view type that binds an account page view to its presenter type T.
 */
package com.ralrotia.account.view.uisocial;

import com.belvazo.common.mvp.ILoadView;
import com.belvazo.common.mvp.IPresenter;

public interface ISoicalView<T extends IPresenter> extends ILoadView {

    void setPresenter(T presenter);
}
