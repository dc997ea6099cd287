/*
 * Declares for Retrofit each HTTP call the app makes to the backend, grouped as sign-in, users,
 * activities, wines, explore and recommendations, shopping, the wine club, label scans, referrals
 * and background work. Each method returns a Call that sends nothing until it is executed or
 * enqueued, and its answer is one of the model classes above or raw Gson JSON. @Path values fill
 * URL segments and must not be null; @Query values become query parameters, a null one left out
 * and a list repeating the parameter once per element. @Field values form a form body, which needs
 * @FormUrlEncoded, and @Body objects go through the configured converter.
 */
package com.soltator.retrofit;

import com.google.gson.JsonObject;
import com.soltator.jsonModels.AcquisitionSource;
import com.soltator.jsonModels.ActivityItem;
import com.soltator.jsonModels.CountryManager;
import com.soltator.jsonModels.ExclusiveCheckoutPricesAndAvailability;
import com.soltator.jsonModels.GrapeFilter;
import com.soltator.jsonModels.IxdaTix;
import com.soltator.jsonModels.IxdaTixBody;
import com.soltator.jsonModels.IxdaTixPayment;
import com.soltator.jsonModels.IxdaTixReason;
import com.soltator.jsonModels.IxdaTixReasonBody;
import com.soltator.jsonModels.IxdaTixSubscription;
import com.soltator.jsonModels.IxdaTixSubscriptionInfo;
import com.soltator.jsonModels.MatchPercentageBackend;
import com.soltator.jsonModels.MerchantCheckoutPricesAndAvailability;
import com.soltator.jsonModels.Notification;
import com.soltator.jsonModels.PlaceBackend;
import com.soltator.jsonModels.PurchaseOrder;
import com.soltator.jsonModels.PurchaseOrderBody;
import com.soltator.jsonModels.PurchaseOrderCancelBody;
import com.soltator.jsonModels.PurchaseOrderFull;
import com.soltator.jsonModels.Ranks;
import com.soltator.jsonModels.Referral;
import com.soltator.jsonModels.SignalType;
import com.soltator.jsonModels.SocialNetwork;
import com.soltator.jsonModels.StoryBackend;
import com.soltator.jsonModels.WineAdventure;
import com.soltator.jsonModels.WinePreferenceForm;
import com.soltator.jsonModels.address.AddressFormat;
import com.soltator.jsonModels.address.ValidShippingLocations;
import com.soltator.requestbodies.CartContext;
import com.soltator.requestbodies.CreateNewVintageBody;
import com.soltator.requestbodies.PostCartBody;
import com.soltator.requestbodies.PutCartBody;
import com.soltator.restmanager.jsonModels.CommentBasic;
import com.soltator.restmanager.jsonModels.GrapeDeepdive;
import com.soltator.restmanager.jsonModels.MixedCaseWithCosts;
import com.soltator.restmanager.jsonModels.MixedCases;
import com.soltator.restmanager.jsonModels.EmailValidityCheckModel;
import com.soltator.restmanager.jsonModels.OAuth;
import com.soltator.restmanager.jsonModels.WinerySponsorshipBackend;
import com.soltator.restmanager.models.CartBackend;
import com.soltator.restmanager.models.ContentWidget;
import com.soltator.restmanager.models.CountryBackend;
import com.soltator.restmanager.models.ExploreResult;
import com.soltator.restmanager.models.MerchantBackend;
import com.soltator.restmanager.models.StyleMedianPriceBackend;
import com.soltator.restmanager.models.TopListBackend;
import com.soltator.restmanager.models.UserBackend;
import com.soltator.restmanager.models.UserNotificationBackend;
import com.soltator.restmanager.models.UserVintageBackend;
import com.soltator.restmanager.models.VintageBackend;
import com.soltator.restmanager.models.WineHighlightBackend;
import com.soltator.restmanager.models.WinePreferenceProfileBackend;
import com.soltator.databasemanager.othermodels.PriceAvailabilityType;

import retrofit2.Call;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend's REST API, relative to {@code <base>/v/9.0.0/}. A user id in a path is the
 * signed-in user's unless the call names another.
 */
public interface SoltatorGoRestInterface {

    // Sign-in

    @FormUrlEncoded
    @POST("oauth/token")
    Call<OAuth> requestOAuthTokenLogin(@Field("grant_type") String grantType, @Field("username") String username,
            @Field("password") String password, @Field("client_id") String clientId, @Field("client_secret") String clientSecret);

    /**
     * Trades a refresh token for a new token pair at the same endpoint as login; the grant type
     * travels as a form field, so the caller chooses it.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<OAuth> refreshOAuthToken(@Field("grant_type") String grantType, @Field("refresh_token") String refreshToken,
            @Field("client_id") String clientId, @Field("client_secret") String clientSecret);

    /** Sign-in with a social account (grant type facebook or google) that is linked to a user. */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<OAuth> requestOAuthTokenExternal(@Field("grant_type") String grantType, @Field("external_user_id") String externalUserId,
            @Field("access_token") String accessToken, @Field("client_id") String clientId, @Field("client_secret") String clientSecret);

    /** Sign-in with the token of a sign-in email's link (grant type magic_link). */
    @FormUrlEncoded
    @POST("oauth/token")
    Call<OAuth> requestOAuthTokenMagicLink(@Field("grant_type") String grantType, @Field("token") String token,
            @Field("client_id") String clientId, @Field("client_secret") String clientSecret);

    /** Whether an address can sign up or in: an error, a warning, a suggested correction, or valid. */
    @GET("users/email_validity")
    Call<EmailValidityCheckModel> checkEmailValidity(@Query("email") String email);

    /**
     * Sends both tokens as form fields; a Void call ignores any answer body, so the caller sees
     * only success or failure.
     */
    @FormUrlEncoded
    @POST("oauth/expire")
    Call<Void> expireToken(@Field("access_token") String accessToken, @Field("refresh_token") String refreshToken);

    /**
     * Posts with no parameters and an empty body, and ignores the answer body.
     */
    @POST("oauth/logout")
    Call<Void> logout();

    /**
     * Form post of an access token and an int mode; the caller reads nothing from the answer.
     */
    @FormUrlEncoded
    @POST("users/merge")
    Call<Void> mergeUser(@Field("access_token") String accessToken, @Field("mode") int mode);

    // Users

    @POST("users")
    Call<UserBackend> createUnregisteredUser(@Body Map<Object, Object> user);

    /**
     * Puts a raw Gson JsonObject, so any settings keys can be sent without a model class; answers
     * a UserBackend.
     */
    @PUT("users/{id}/settings")
    Call<UserBackend> updateUserSettings(@Path("id") long userId, @Body JsonObject settings);

    /** The user with this id, or the signed-in user for null. */
    @GET("user")
    Call<UserBackend> getUser(@Query("id") String userId);

    /**
     * Both getUserInfo overloads hit the same path, and Java picks this one for a numeric id.
     * statistics and relationship are primitive booleans, so both are always sent, true or false.
     */
    @GET("users/{id}")
    Call<UserBackend> getUserInfo(@Path("id") long userId, @Query("statistics") boolean statistics, @Query("relationship") boolean relationship);

    /** The same, by the user's seo name. */
    @GET("users/{id}")
    Call<UserBackend> getUserInfo(@Path("id") String seoName, @Query("statistics") boolean statistics, @Query("relationship") boolean relationship);

    /**
     * Answers the user's roles as plain strings.
     */
    @GET("users/{id}/roles")
    Call<List<String>> getUserRoles(@Path("id") long userId);

    /**
     * Paged by offset and limit, both always sent since they are primitive ints.
     */
    @GET("users/featured")
    Call<List<UserBackend>> getFeaturedUsers(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * limit and relationship are boxed, so passing null leaves them out of the query; offset is a
     * primitive and always sent.
     */
    @GET("users/{id}/following")
    Call<List<UserBackend>> getFollowing(@Path("id") long userId, @Query("offset") int offset, @Query("limit") Integer limit,
            @Query("relationship") Boolean relationship);

    /**
     * Same paging and null rules as getFollowing, for the user's followers.
     */
    @GET("users/{id}/followers")
    Call<List<UserBackend>> getFollowers(@Path("id") long userId, @Query("offset") int offset, @Query("limit") Integer limit,
            @Query("relationship") Boolean relationship);

    /**
     * Rankings for a country; a null country leaves the parameter out, while offset and limit are
     * always sent.
     */
    @GET("rankings")
    Call<Ranks> topUsers(@Query("country") String country, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * The user id is a boxed Long in the path, and Retrofit rejects a null path value, so it must
     * be set.
     */
    @GET("users/{id}/rankings")
    Call<Ranks> friendsRankings(@Path("id") Long userId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * network fills the path through its String conversion, toString() by default; the external id
     * and token go as form fields.
     */
    @FormUrlEncoded
    @POST("social/{network}")
    Call<Void> connectToSocialNetwork(@Path("network") SocialNetwork network, @Field("external_user_id") String externalUserId,
            @Field("token") String token);

    /**
     * The external id and token go as query parameters here, so they appear in the request URL.
     */
    @GET("social/{network}/friends")
    Call<List<UserBackend>> getSocialFriends(@Path("network") SocialNetwork network, @Query("external_user_id") String externalUserId,
            @Query("token") String token);

    /**
     * A user's wine adventures, unpaged.
     */
    @GET("users/{id}/adventures")
    Call<List<WineAdventure>> getUserAdventures(@Path("id") long userId);

    /**
     * The user's notification settings, as a list.
     */
    @GET("users/{id}/notification_settings")
    Call<List<Notification>> getUserNotificationsSettings(@Path("id") long userId);

    /**
     * offset is a long here, unlike the int offsets elsewhere; limit is always sent.
     */
    @GET("users/{id}/notifications")
    Call<List<UserNotificationBackend>> getUserNotifications(@Path("id") long userId, @Query("offset") long offset, @Query("limit") int limit);

    /**
     * A user's places, answered as PlaceBackend entries.
     */
    @GET("users/{id}/places")
    Call<List<PlaceBackend>> getUserOfflinePlaces(@Path("id") long userId);

    /**
     * The country manager for a country path segment; language and state are query values left out
     * when null.
     */
    @GET("country_managers/{country}")
    Call<CountryManager> getCountryManager(@Path("country") String country, @Query("language") String language, @Query("state") String state);

    // Activities

    @GET("activities")
    Call<List<ActivityItem>> getActivities(@Query("start_id") long startId, @Query("limit") long limit);

    /**
     * One activity by its id.
     */
    @GET("activities/{id}")
    Call<ActivityItem> getActivityDetail(@Path("id") long activityId);

    /**
     * The path id is a String here, unlike most user ids; offset and limit are boxed and verb
     * filters the activities, all three left out when null.
     */
    @GET("users/{id}/activities")
    Call<List<ActivityItem>> getRatingActivities(@Path("id") String userId, @Query("offset") Integer offset, @Query("limit") Integer limit,
            @Query("verb") String verb);

    /** The users who like the activity. */
    @GET("activities/{id}/likes")
    Call<List<UserBackend>> getActivityLikes(@Path("id") long activityId);

    /**
     * The body is a plain Object, so the converter serializes whatever the caller passes; answers
     * the stored comment.
     */
    @POST("activities/{id}/comments")
    Call<CommentBasic> postActivityComment(@Path("id") long activityId, @Body Object comment);

    /**
     * Same body rule as posting a comment; the activity and comment ids both fill the path.
     */
    @PUT("activities/{id}/comments/{comment}")
    Call<CommentBasic> editActivityComment(@Path("id") long activityId, @Path("comment") long commentId, @Body Object comment);

    /**
     * One story by id.
     */
    @GET("stories/{id}")
    Call<StoryBackend> getStory(@Path("id") long storyId);

    /**
     * All of a user's stories, unpaged.
     */
    @GET("users/{id}/stories")
    Call<List<StoryBackend>> getUserStories(@Path("id") long userId);

    /**
     * Lists the signal types, unpaged.
     */
    @GET("signal_types")
    Call<List<SignalType>> getSignalTypes();

    /**
     * Loads a content widget by a String id; preview is a boxed Integer, and it, publisher,
     * category and locale are each left out when null.
     */
    @GET("contents/{id}")
    Call<ContentWidget> getFullContent(@Path("id") String id, @Query("publisher") String publisher, @Query("category") String category,
            @Query("locale") String locale, @Query("preview") Integer preview);

    // Wines

    @GET("vintages/{id}")
    Call<VintageBackend> getVintageDetails(@Path("id") String vintageId, @Query("prices") boolean prices, @Query("top_lists") TopListInclude topLists,
            @Query("highlights") boolean highlights, @Query("merchant_id") Long merchantId, @Query("price_id") Long priceId,
            @Query("state") String state);

    /**
     * Like the overload without reviews, plus a reviews flag that, as a primitive boolean, is
     * always sent. merchant_id, price_id and state are left out when null, and top_lists goes out
     * as the String form of TopListInclude.
     */
    @GET("vintages/{id}")
    Call<VintageBackend> getVintageDetails(@Path("id") String vintageId, @Query("prices") boolean prices, @Query("top_lists") TopListInclude topLists,
            @Query("highlights") boolean highlights, @Query("merchant_id") Long merchantId, @Query("price_id") Long priceId,
            @Query("state") String state, @Query("reviews") boolean reviews);

    /**
     * Creates a vintage of a wine for a year given as a String path segment, with a
     * CreateNewVintageBody, which has no fields.
     */
    @POST("wines/{id}/vintages/{year}")
    Call<VintageBackend> createNewVintage(@Path("id") long wineId, @Path("year") String year, @Body CreateNewVintageBody body);

    /**
     * Paged wine highlights, narrowed by country and state when those are not null.
     */
    @GET("wines/{id}/highlights")
    Call<List<WineHighlightBackend>> getWineHighlights(@Path("id") long wineId, @Query("offset") int offset, @Query("limit") int limit,
            @Query("country") String country, @Query("state") String state);

    /**
     * price is a primitive float, always sent in its Float.toString form, so 19.99f goes out as
     * 19.99; country is left out when null.
     */
    @GET("wines/{id}/value_for_money")
    Call<StyleMedianPriceBackend> getValueForMoneyEffort(@Path("id") long wineId, @Query("price") float price, @Query("country") String country);

    /**
     * A winery's sponsorship content, by winery id.
     */
    @GET("wineries/{id}/sponsorship")
    Call<WinerySponsorshipBackend> getWinerySponsorship(@Path("id") long wineryId);

    /**
     * The user's match percentage for one vintage; both ids fill the path.
     */
    @GET("users/{id}/vintages/{vintage}/match")
    Call<MatchPercentageBackend> getMatchPercentage(@Path("id") long userId, @Path("vintage") long vintageId);

    /**
     * A grape's deep-dive record, by id.
     */
    @GET("grapes/{id}")
    Call<GrapeDeepdive> getGrape(@Path("id") long grapeId);

    /**
     * A country by its code in the path.
     */
    @GET("countries/{code}")
    Call<CountryBackend> getCountry(@Path("code") String code);

    // Explore and recommendations

    @GET("explore")
    Call<ExploreResult> explore(@Query("offset") Integer offset, @Query("limit") Integer limit,
            @Query("wine_style_ids[]") List<Long> wineStyleIds, @Query("wine_type_ids[]") List<Long> wineTypeIds,
            @Query("country_codes[]") List<String> countryCodes, @Query("grape_ids[]") List<Long> grapeIds,
            @Query("food_ids[]") List<Long> foodIds, @Query("region_ids[]") List<Long> regionIds,
            @Query("merchant_ids[]") List<Long> merchantIds, @Query("winery_ids[]") List<Long> wineryIds,
            @Query("vintage_ids[]") List<Long> vintageIds, @Query("wine_ids[]") List<Long> wineIds,
            @Query("excluded_vintage_ids[]") List<Long> excludedVintageIds,
            @Query("price_range_min") Float priceMin, @Query("price_range_max") Float priceMax,
            @Query("country_code") String countryCode, @Query("state") String state,
            @Query("min_rating") Float minRating, @Query("max_rating") Float maxRating,
            @Query("min_ratings_count") Integer minRatingsCount, @Query("min_year") Integer minYear,
            @Query("max_year") Integer maxYear, @Query("order_by") String orderBy, @Query("order") String order,
            @Query("discount_prices") Boolean discountPrices, @Query("top_list_id") Long topListId,
            @Query("user_vintage_ids[]") List<Long> userVintageIds,
            @Query("language") Object language, @Query("price_availability_type") PriceAvailabilityType priceAvailabilityType,
            @Query("flavor_ids[]") List<Long> flavorIds, @Query("structure") String structure,
            @Query("grape_filter") GrapeFilter grapeFilter, @Query("keywords[]") List<Long> keywords,
            @Query("q") String query, @Query("bottle_type_ids[]") List<Long> bottleTypeIds, @Query("volume") Integer volume,
            @Query("exclusive") boolean exclusive, @Query("campaign_id") Long campaignId, @Query("source") String source,
            @Query("seed") Long seed, @Query("wine_list") boolean wineList, @Query("market") String market,
            @Query("currency_code") String currencyCode);

    /** The top lists of a country's shop. */
    @GET("top_lists")
    Call<List<TopListBackend>> getTopLists(@Query("country_code") String countryCode);

    /** A top list. */
    @GET("top_lists/{id}")
    Call<TopListBackend> getTopList(@Path("id") long id);

    /** An explore query given whole as a URL (a deep link's query string). */
    @GET
    Call<ExploreResult> explore(@Url String url, @Query("limit") int limit);

    /** Explore ranked by the user's wine preference profile. */
    @GET("explore/uwpp")
    Call<ExploreResult> exploreUWPP(@Query("wine_style_ids[]") List<Long> wineStyleIds, @Query("wine_type_ids[]") List<Long> wineTypeIds,
            @Query("country_codes[]") List<String> countryCodes, @Query("grape_ids[]") List<Long> grapeIds,
            @Query("food_ids[]") List<Long> foodIds, @Query("region_ids[]") List<Long> regionIds,
            @Query("merchant_ids[]") List<Long> merchantIds, @Query("winery_ids[]") List<Long> wineryIds,
            @Query("price_range_min") Float priceMin, @Query("price_range_max") Float priceMax,
            @Query("min_rating") Float minRating, @Query("min_ratings_count") Integer minRatingsCount,
            @Query("filters") Object filters, @Query("state") String state, @Query("min_year") Integer minYear,
            @Query("max_year") Integer maxYear, @Query("order_by") String orderBy, @Query("order") String order,
            @Query("discount_prices") Boolean discountPrices, @Query("top_list_id") Long topListId,
            @Query("language") String language, @Query("flavor_ids[]") List<Long> flavorIds,
            @Query("structure") String structure, @Query("keywords[]") List<Long> keywords, @Query("offset") int offset,
            @Query("limit") Integer limit, @Query("price_availability_type") PriceAvailabilityType priceAvailabilityType,
            @Query("grape_filter") GrapeFilter grapeFilter, @Query("exclusive") boolean exclusive,
            @Query("campaign_id") Long campaignId, @Query("source") String source, @Query("wine_list") boolean wineList,
            @Query("market") String market, @Query("country_code") String countryCode, @Query("currency_code") String currencyCode,
            @Query("with_prices") boolean withPrices, @Query("with_matches") boolean withMatches, @Query("seed") Long seed);

    /** The merchandizing campaigns of a country's shop. */
    @GET("merchandizing_campaigns")
    Call<List<com.soltator.restmanager.jsonModels.MerchandizingCampaign>> getMerchandizingCampaigns(@Query("country") String country);

    /** The user's super cards of a type (an ItemViewType name). */
    @GET("users/{id}/super_cards")
    Call<List<app.market.sections.SuperCardSection.SuperCardItem>> getSuperCards(@Path("id") long userId, @Query("type") String type);

    /**
     * A region by id, with its parent and sub-regions.
     */
    @GET("regions/{id}")
    Call<com.soltator.restmanager.models.RegionBackend> getRegion(@Path("id") long regionId);

    /**
     * Answers recommended wine style ids as Integers, not longs.
     */
    @GET("users/{id}/wine_style_recommendations")
    Call<List<Integer>> getUsersWineStylesRecommendation(@Path("id") long userId);

    /**
     * The only call here that takes the Authorization header as an argument; a null value leaves
     * the header out. The price bounds are optional, and limit is always sent.
     */
    @GET("recommendations/vintages")
    Call<List<VintageBackend>> getUserVintageRecommendations(@Header("Authorization") String authToken, @Query("price_range_min") Float priceMin,
            @Query("price_range_max") Float priceMax, @Query("limit") int limit);

    /**
     * The user's wine preference profile.
     */
    @GET("users/{id}/wine_preference_profile")
    Call<WinePreferenceProfileBackend> getWinePreferenceProfile(@Path("id") long userId);

    /**
     * Posts a preference form and answers a WinePreferenceProfileBackend.
     */
    @POST("users/{id}/wine_preferences")
    Call<WinePreferenceProfileBackend> createWinePreference(@Path("id") long userId, @Body WinePreferenceForm form);

    /**
     * Every filter is boxed, a String or a list, so null ones are left out, matching the nullable
     * fields of CaseParameters. A list repeats its parameter per element: wine type ids [3, 7]
     * send wine_type_ids[] twice, once with 3 and once with 7.
     */
    @GET("users/{id}/mixed_cases")
    Call<MixedCases> getUserMixedCases(@Path("id") long userId, @Query("wine_style_id") Long wineStyleId, @Query("wine_id") Long wineId,
            @Query("winery_id") Long wineryId, @Query("max_case_price") Integer maxCasePrice, @Query("min_bottle_price") Integer minBottlePrice,
            @Query("max_bottle_price") Integer maxBottlePrice, @Query("offers_only") Boolean offersOnly, @Query("min_rating") Float minRating,
            @Query("merchant_id") Long merchantId, @Query("wine_type_ids[]") List<Long> wineTypeIds,
            @Query("country_codes[]") List<String> countryCodes, @Query("grape_ids[]") List<Long> grapeIds,
            @Query("grape_filter") GrapeFilter grapeFilter, @Query("region_ids[]") List<Long> regionIds,
            @Query("country_code") String countryCode, @Query("currency_code") String currencyCode);

    // Shopping

    @GET("merchants/{id}")
    Call<MerchantBackend> getMerchant(@Path("id") String merchantId);

    /**
     * The wine's exclusive prices for a market code; the wine id is a boxed Long in the path, so
     * it must not be null.
     */
    @GET("wines/{id}/exclusive_prices")
    Call<ExclusiveCheckoutPricesAndAvailability> getExclusiveCheckoutPrices(@Path("id") Long wineId, @Query("market") String marketCode);

    /**
     * Checkout prices and availability for an id, for the given country and state, each left out
     * when null.
     */
    @GET("checkout_prices/{id}")
    Call<MerchantCheckoutPricesAndAvailability> getMerchantCheckoutPricesAndAvailability(@Path("id") long id, @Query("country") String country,
            @Query("state") String state);

    /**
     * The address format for a country code.
     */
    @GET("address_formats/{country}")
    Call<AddressFormat> getAddressFormat(@Path("country") String country);

    /**
     * Where a merchant ships within a country.
     */
    @GET("merchants/{id}/shipping_locations")
    Call<ValidShippingLocations> getValidShippingLocations(@Path("id") long merchantId, @Query("country") String country);

    /**
     * Adds bottles to a cart from a PostCartBody; the session id travels in the X-Session-Id
     * header, left out when null, and country, state and source are query values.
     */
    @POST("carts/items")
    Call<CartBackend> addItemToCart(@Body PostCartBody body, @Query("country") String country, @Query("state") String state,
            @Header("X-Session-Id") String sessionId, @Query("source") String source);

    /**
     * Updates a cart from a PutCartBody; X-Request-Tag is sent as given and left out when null.
     */
    @PUT("carts/{id}")
    Call<CartBackend> updateCart(@Path("id") long cartId, @Body PutCartBody body, @Header("X-Request-Tag") String requestTag,
            @Query("source") String source);

    /**
     * Removes one item from a cart; answers a CartBackend.
     */
    @DELETE("carts/{id}/items/{item}")
    Call<CartBackend> deleteCartItem(@Path("id") long cartId, @Path("item") long itemId);

    /**
     * Checks a cart out into a purchase order; context goes out as the String form of CartContext,
     * whose only constant is CHECKOUT.
     */
    @POST("carts/{id}/checkout")
    Call<PurchaseOrderFull> checkoutCart(@Path("id") long cartId, @Body PurchaseOrderBody body, @Query("context") CartContext context);

    /**
     * A user's purchase orders, paged by offset and limit.
     */
    @GET("users/{id}/purchase_orders")
    Call<List<PurchaseOrder>> getPurchaseOrders(@Path("id") long userId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * One purchase order, by a String id.
     */
    @GET("purchase_orders/{id}")
    Call<PurchaseOrder> getPurchaseOrder(@Path("id") String orderId);

    /**
     * An order's shipments as raw JsonObjects, with no model class.
     */
    @GET("purchase_orders/{id}/shipments")
    Call<List<JsonObject>> getPurchaseOrderShipments(@Path("id") String orderId);

    /**
     * PATCHes an order with a cancel body, passing a token as a query value.
     */
    @PATCH("purchase_orders/{id}")
    Call<PurchaseOrder> updatePurchaseOrder(@Path("id") String orderId, @Query("token") String token, @Body PurchaseOrderCancelBody body);

    // Wine club

    /** The clubs offered where the user is: the callers send a country code, a language or a locale tag. */
    @GET("wine_clubs")
    Call<List<IxdaTix>> getWineClubs(@Query("locale") String locale, @Query("source") AcquisitionSource source);

    /**
     * The wine club payments list; no id is passed.
     */
    @GET("wine_clubs/payments")
    Call<List<IxdaTixPayment>> getWineClubsPayments();

    /**
     * Previews a club's box for an option as a mixed case with its shipping cost; the excluded
     * vintage ids repeat as one query parameter each.
     */
    @GET("wine_clubs/{id}/preview")
    Call<MixedCaseWithCosts> getIxdaTixPreview(@Path("id") long clubId, @Query("option") int option, @Query("excluded_vintage_ids[]") List<Long> excluded);

    /**
     * Subscribes to a club and answers the subscription's info.
     */
    @POST("wine_clubs/{id}/subscriptions")
    Call<IxdaTixSubscriptionInfo> subscribeToIxdaTix(@Path("id") long clubId, @Body IxdaTixBody body);

    /**
     * Updates a subscription; the answer is a raw ResponseBody, which the caller must close once
     * it is read.
     */
    @PUT("wine_clubs/{id}/subscriptions/{subscription}")
    Call<ResponseBody> updateIxdaTixSubscription(@Path("id") long clubId, @Path("subscription") long subscriptionId, @Body IxdaTixBody body);

    /**
     * One subscription's info, by club and subscription id.
     */
    @GET("wine_clubs/{id}/subscriptions/{subscription}")
    Call<IxdaTixSubscriptionInfo> getSubscriptionInfo(@Path("id") long clubId, @Path("subscription") long subscriptionId);

    /**
     * Subscriptions listed with no id argument.
     */
    @GET("wine_clubs/subscriptions")
    Call<List<IxdaTixSubscription>> getIxdaTixUserSubscriptions();

    /**
     * Reasons offered for skipping a box.
     */
    @GET("wine_clubs/reasons/skip")
    Call<List<IxdaTixReason>> getSkipReasons();

    /**
     * Reasons offered for unsubscribing.
     */
    @GET("wine_clubs/reasons/unsubscribe")
    Call<List<IxdaTixReason>> getUnsubscribeReasons();

    /**
     * Undoes the skip of a box; sends no body.
     */
    @POST("wine_clubs/boxes/{id}/unskip")
    Call<Void> unSkipBox(@Path("id") long boxId);

    /**
     * Skips a box with a reason body.
     */
    @POST("wine_clubs/boxes/{id}/skip")
    Call<Void> skipBox(@Path("id") long boxId, @Body IxdaTixReasonBody body);

    /**
     * Cancels a subscription with a reason body.
     */
    @POST("wine_clubs/{id}/subscriptions/{subscription}/cancel")
    Call<Void> cancelIxdaTixSubscription(@Path("id") long clubId, @Path("subscription") long subscriptionId, @Body IxdaTixReasonBody body);

    // Label scans

    /** Uploads a label photo (JPEG body) taken where given; answers the stored scan ({"id", ...}). */
    @POST("label_scans")
    Call<JsonObject> uploadLabelScan(@Body RequestBody image, @Query("latitude") double latitude, @Query("longitude") double longitude);

    /** A label scan of the user: {"match_status": Matched or Failed, absent while waiting; "vintage_id"}. */
    @GET("label_scans/{id}")
    Call<JsonObject> getLabelScan(@Path("id") long scanId);

    // Referrals

    @FormUrlEncoded
    @POST("referrals")
    Call<Referral> createReferral(@Field("email") String email);

    /**
     * Records a share of a referral by its short link code.
     */
    @POST("referrals/{code}/share")
    Call<Void> shareReferral(@Path("code") String shortLinkCode);

    // Background work (com.soltator.workers)

    /** Mails a sign-in link to the address. */
    @FormUrlEncoded
    @POST("users/login_email")
    Call<Void> sendLoginEmail(@Field("email") String email);

    /** Sets where the user had a wine (no place clears it); the server creates the user's record of the wine when it has none. */
    @PUT("users/{id}/vintages/{vintage}/place")
    Call<UserVintageBackend> updateUserVintagePlace(@Path("id") long userId, @Path("vintage") long vintageId, @Query("place_id") Long placeId);

    /**
     * All of a user's vintages, unpaged.
     */
    @GET("users/{id}/vintages")
    Call<List<UserVintageBackend>> getUserVintages(@Path("id") long userId);

    /** action: follow, following, unfollow, requested, unrequest, allow or ignore. */
    @FormUrlEncoded
    @POST("users/{id}/friend_actions")
    Call<Void> sendFriendAction(@Path("id") long userId, @Field("action") String action);

    /**
     * Adds a vintage, sent as a form field, to a user's wish list.
     */
    @FormUrlEncoded
    @POST("users/{id}/wishlist")
    Call<Void> addToWishlist(@Path("id") long userId, @Field("vintage_id") long vintageId);

    /** A user's wish list, each entry with its vintage. */
    @GET("users/{id}/wishlist")
    Call<List<com.soltator.restmanager.models.UserVintageUnifiedBackend>> getWishlist(@Path("id") long userId);

    /** Rates and reviews one of the user's wines (the review's note may mention users as @name); answers the user's wine with its review. */
    @FormUrlEncoded
    @PUT("users/{id}/vintages/{vintage}/review")
    Call<UserVintageBackend> saveReview(@Path("id") long userId, @Path("vintage") long vintageId, @Field("rating") float rating,
            @Field("note") String note);

    /** type: the kind of change (e.g. add); count: the bottles. */
    @FormUrlEncoded
    @POST("users/{id}/cellar")
    Call<Void> addCellarRecord(@Path("id") long userId, @Field("vintage_id") long vintageId, @Field("count") int count, @Field("type") String type);

    /**
     * Uploads the user's image as a raw OkHttp request body, whose own media type goes with it.
     */
    @PUT("users/{id}/image")
    Call<Void> uploadUserImage(@Path("id") long userId, @Body okhttp3.RequestBody image);

    /** kind: image or background_image. */
    @DELETE("users/{id}/{kind}")
    Call<Void> deleteUserImage(@Path("id") long userId, @Path("kind") String kind);

    /**
     * Deletes one wine preference by id.
     */
    @DELETE("users/{id}/wine_preferences/{preference}")
    Call<Void> deleteWinePreference(@Path("id") long userId, @Path("preference") long preferenceId);

    /** The text search (the search socket's request and answer shape): the wines whose name holds the text, with their vintages. */
    @POST("ws/search")
    Call<com.soltator.jsonModels.WebSocketSearchResponse> search(@Body com.soltator.jsonModels.WebSocketSearchRequest request);

    /** Posts a story: its photo (JPEG body) and text. */
    @POST("stories")
    Call<StoryBackend> addStory(@Body RequestBody image, @Query("text") String text);

    /**
     * Replaces a story's text, sent as a form field.
     */
    @FormUrlEncoded
    @PUT("stories/{id}")
    Call<Void> editStory(@Path("id") long storyId, @Field("text") String text);

    /**
     * A user's segments, as strings.
     */
    @GET("users/{id}/segments")
    Call<List<String>> getUserSegments(@Path("id") long userId);

    /**
     * Sends a signal of a type about an object id, both as form fields.
     */
    @FormUrlEncoded
    @POST("signals")
    Call<Void> sendSignal(@Field("type") String type, @Field("object_id") long objectId);

    /**
     * Market settings for a country.
     */
    @GET("markets/{country}")
    Call<market.MarketSettingsProvider.Settings> getMarketSettings(@Path("country") String country);

    /** The language codes that text can be translated from. */
    @GET("translation/languages")
    Call<List<String>> getTranslationLanguages();
}
