// Stand-in for the Twitter kit's Callback under the name the review screen uses: onSuccess with the result,
// onFailure with the error.
package app.social;

import app.errors.ApiException;
import app.results.ApiResponse;

public abstract class SocialLoginCallback<T> {
    public abstract void onSuccess(ApiResponse result);

    public abstract void onFailure(ApiException error);
}
