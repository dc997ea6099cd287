package app.viewmodel.callbacks

import com.soltator.viewModels.SiSuViewModel
import flags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import locale.LocaleUtils
import java.io.IOException

/**
 * Signs in with a social account (sign-in method 2 Facebook, 3 Google) that is linked to a user, then
 * loads the user as the email sign-in does. An account that is not linked yet is reported through
 * nonExistingUserLiveData.
 */
class ExternalSignInTask(
    private val siSuMethod: Int,
    private val externalUserId: String,
    private val accessToken: String,
    private val viewModel: SiSuViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val network = if (FeatureFlags.ordinalOf(siSuMethod) == 2) "google" else "facebook"
        try {
            val api = LocaleUtils.getApi()
            val response = api.requestOAuthTokenExternal(network, externalUserId, accessToken, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").execute()
            if (!response.isSuccessful) {
                viewModel.nonExistingUserLiveData.postValue(true)
                return
            }
            LocaleUtils.accessTokens = response.body()
            val user = api.getUser(null).execute()
            user.body()?.let { viewModel.onUserSignedIn(it) }
            viewModel.signedInLiveData.postValue(user.isSuccessful)
        } catch (ioe: IOException) {
            viewModel.socialAuthErrorLiveData.postValue(ioe.message)
        } finally {
            viewModel.showLoading(false)
        }
    }
}
