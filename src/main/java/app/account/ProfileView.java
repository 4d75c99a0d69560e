/*
 * Display callbacks a user-info presenter can call: the full user record, a country list, an API
 * error body, name, email and phone strings, and a loading state, in addition to what ErrorView
 * provides.
 */
package app.account;

import com.selranex.walia.data.model.UserInfo;
import com.selranex.walia.data.network.error.ApiErrorResponse;
import com.selranex.walia.data.network.userinfo.ApiCountry;

import java.util.ArrayList;

public interface ProfileView extends com.selranex.walia.ui.base.view.ErrorView {

	void showUserInfo(UserInfo apiUserInfo);

	void showCountries(ArrayList<ApiCountry> apiCountries);

	void showApiError(ApiErrorResponse apiErrorResponse);

	void showName(String string);

	void showEmail(String string);

	void showPhone(String string);

	void showUser(UserInfo userInfo);

	void showLoading();
}
