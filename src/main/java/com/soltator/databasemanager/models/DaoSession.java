/*
 * Builds one DAO per entity for a single session, each over its own copy of the master's config,
 * and registers each DAO under its entity class. The constructor works in a fixed order. It first
 * copies each config from the map DaoMaster filled and gives it an identity scope of the requested
 * type, then constructs the DAOs on those copies with this session, and finally registers them
 * with the base session. The configs stay in fields because clear() empties their caches later,
 * while the getters only hand out the DAOs built here once.
 */
package com.soltator.databasemanager.models;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** The session: one DAO per entity, sharing one identity scope type. */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. Each carries this session's identity scope for
     * its entity, and clear() reaches the scopes through these fields.
     */
    private final DaoConfig vintageDaoConfig;
    private final DaoConfig vintageStatisticsDaoConfig;
    private final DaoConfig wineDaoConfig;
    private final DaoConfig wineryDaoConfig;
    private final DaoConfig regionDaoConfig;
    private final DaoConfig countryDaoConfig;
    private final DaoConfig grapeDaoConfig;
    private final DaoConfig wineStyleDaoConfig;
    private final DaoConfig levelDaoConfig;
    private final DaoConfig volumeDaoConfig;
    private final DaoConfig topListDaoConfig;
    private final DaoConfig correctionsDaoConfig;
    private final DaoConfig foodToWineDaoConfig;
    private final DaoConfig grapeToWineDaoConfig;
    private final DaoConfig priceDaoConfig;
    private final DaoConfig merchantDaoConfig;
    private final DaoConfig placeDaoConfig;
    private final DaoConfig wineImageDaoConfig;
    private final DaoConfig labelScanDaoConfig;
    private final DaoConfig reviewDaoConfig;
    private final DaoConfig userVintageDaoConfig;
    private final DaoConfig quickCompareDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig userStatisticsDaoConfig;
    private final DaoConfig userRelationshipDaoConfig;
    private final DaoConfig usersFbFriendsDaoConfig;
    private final DaoConfig otherFollowersDaoConfig;
    private final DaoConfig userCellarDaoConfig;
    private final DaoConfig userWineStyleDaoConfig;
    private final DaoConfig userWinePreferenceDaoConfig;
    private final DaoConfig adventureDaoConfig;
    private final DaoConfig userAdventureDaoConfig;
    private final DaoConfig wineSearchHistoryDaoConfig;
    private final DaoConfig activityDaoConfig;
    private final DaoConfig viewToActivityDaoConfig;
    private final DaoConfig storyDaoConfig;
    private final DaoConfig userNotificationDaoConfig;
    private final DaoConfig notificationParametersDaoConfig;
    private final DaoConfig smartOrderDaoConfig;
    private final DaoConfig wineBandInteractionDaoConfig;
    private final DaoConfig winerySponsorshipDaoConfig;
    private final DaoConfig matchPercentageDaoConfig;

    /**
     * Built once in the constructor and never replaced, so every getter call during the session
     * returns the same DAO and therefore the same cache.
     */
    private final VintageDao vintageDao;
    private final VintageStatisticsDao vintageStatisticsDao;
    private final WineDao wineDao;
    private final WineryDao wineryDao;
    private final RegionDao regionDao;
    private final CountryDao countryDao;
    private final GrapeDao grapeDao;
    private final WineStyleDao wineStyleDao;
    private final LevelDao levelDao;
    private final VolumeDao volumeDao;
    private final TopListDao topListDao;
    private final CorrectionsDao correctionsDao;
    private final FoodToWineDao foodToWineDao;
    private final GrapeToWineDao grapeToWineDao;
    private final PriceDao priceDao;
    private final MerchantDao merchantDao;
    private final PlaceDao placeDao;
    private final WineImageDao wineImageDao;
    private final LabelScanDao labelScanDao;
    private final ReviewDao reviewDao;
    private final UserVintageDao userVintageDao;
    private final QuickCompareDao quickCompareDao;
    private final UserDao userDao;
    private final UserStatisticsDao userStatisticsDao;
    private final UserRelationshipDao userRelationshipDao;
    private final UsersFbFriendsDao usersFbFriendsDao;
    private final OtherFollowersDao otherFollowersDao;
    private final UserCellarDao userCellarDao;
    private final UserWineStyleDao userWineStyleDao;
    private final UserWinePreferenceDao userWinePreferenceDao;
    private final AdventureDao adventureDao;
    private final UserAdventureDao userAdventureDao;
    private final WineSearchHistoryDao wineSearchHistoryDao;
    private final ActivityDao activityDao;
    private final ViewToActivityDao viewToActivityDao;
    private final StoryDao storyDao;
    private final UserNotificationDao userNotificationDao;
    private final NotificationParametersDao notificationParametersDao;
    private final SmartOrderDao smartOrderDao;
    private final WineBandInteractionDao wineBandInteractionDao;
    private final WinerySponsorshipDao winerySponsorshipDao;
    private final MatchPercentageDao matchPercentageDao;

    /**
     * Precondition: daoConfigMap holds an entry for every DAO class below, as DaoMaster's
     * constructor registers them. The single type applies to all of them, so one session never
     * mixes cached and uncached entities.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db for operations that span all DAOs, such as running work in one
        // transaction.
        super(db);

        // Cloning gives this session its own config, so initIdentityScope and clearIdentityScope
        // act on the copy and leave the map entry untouched; that entry is shared by every session
        // made from the same master. A missing entry returns null, and the clone call then throws
        // NullPointerException.
        vintageDaoConfig = daoConfigMap.get(VintageDao.class).clone();
        // For IdentityScopeType.Session this gives the copy a cache of entities keyed by primary
        // key; for None it leaves the copy without one.
        vintageDaoConfig.initIdentityScope(type);

        vintageStatisticsDaoConfig = daoConfigMap.get(VintageStatisticsDao.class).clone();
        vintageStatisticsDaoConfig.initIdentityScope(type);

        wineDaoConfig = daoConfigMap.get(WineDao.class).clone();
        wineDaoConfig.initIdentityScope(type);

        wineryDaoConfig = daoConfigMap.get(WineryDao.class).clone();
        wineryDaoConfig.initIdentityScope(type);

        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.initIdentityScope(type);

        // Country's key is its CODE string, as CountryDao.readKey shows, so this cache is keyed by
        // country code. Two loads of the same code in this session yield one Country object.
        countryDaoConfig = daoConfigMap.get(CountryDao.class).clone();
        countryDaoConfig.initIdentityScope(type);

        grapeDaoConfig = daoConfigMap.get(GrapeDao.class).clone();
        grapeDaoConfig.initIdentityScope(type);

        wineStyleDaoConfig = daoConfigMap.get(WineStyleDao.class).clone();
        wineStyleDaoConfig.initIdentityScope(type);

        levelDaoConfig = daoConfigMap.get(LevelDao.class).clone();
        levelDaoConfig.initIdentityScope(type);

        volumeDaoConfig = daoConfigMap.get(VolumeDao.class).clone();
        volumeDaoConfig.initIdentityScope(type);

        topListDaoConfig = daoConfigMap.get(TopListDao.class).clone();
        topListDaoConfig.initIdentityScope(type);

        correctionsDaoConfig = daoConfigMap.get(CorrectionsDao.class).clone();
        correctionsDaoConfig.initIdentityScope(type);

        foodToWineDaoConfig = daoConfigMap.get(FoodToWineDao.class).clone();
        foodToWineDaoConfig.initIdentityScope(type);

        grapeToWineDaoConfig = daoConfigMap.get(GrapeToWineDao.class).clone();
        grapeToWineDaoConfig.initIdentityScope(type);

        priceDaoConfig = daoConfigMap.get(PriceDao.class).clone();
        priceDaoConfig.initIdentityScope(type);

        merchantDaoConfig = daoConfigMap.get(MerchantDao.class).clone();
        merchantDaoConfig.initIdentityScope(type);

        placeDaoConfig = daoConfigMap.get(PlaceDao.class).clone();
        placeDaoConfig.initIdentityScope(type);

        wineImageDaoConfig = daoConfigMap.get(WineImageDao.class).clone();
        wineImageDaoConfig.initIdentityScope(type);

        labelScanDaoConfig = daoConfigMap.get(LabelScanDao.class).clone();
        labelScanDaoConfig.initIdentityScope(type);

        reviewDaoConfig = daoConfigMap.get(ReviewDao.class).clone();
        reviewDaoConfig.initIdentityScope(type);

        userVintageDaoConfig = daoConfigMap.get(UserVintageDao.class).clone();
        userVintageDaoConfig.initIdentityScope(type);

        quickCompareDaoConfig = daoConfigMap.get(QuickCompareDao.class).clone();
        quickCompareDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        userStatisticsDaoConfig = daoConfigMap.get(UserStatisticsDao.class).clone();
        userStatisticsDaoConfig.initIdentityScope(type);

        userRelationshipDaoConfig = daoConfigMap.get(UserRelationshipDao.class).clone();
        userRelationshipDaoConfig.initIdentityScope(type);

        usersFbFriendsDaoConfig = daoConfigMap.get(UsersFbFriendsDao.class).clone();
        usersFbFriendsDaoConfig.initIdentityScope(type);

        otherFollowersDaoConfig = daoConfigMap.get(OtherFollowersDao.class).clone();
        otherFollowersDaoConfig.initIdentityScope(type);

        userCellarDaoConfig = daoConfigMap.get(UserCellarDao.class).clone();
        userCellarDaoConfig.initIdentityScope(type);

        userWineStyleDaoConfig = daoConfigMap.get(UserWineStyleDao.class).clone();
        userWineStyleDaoConfig.initIdentityScope(type);

        userWinePreferenceDaoConfig = daoConfigMap.get(UserWinePreferenceDao.class).clone();
        userWinePreferenceDaoConfig.initIdentityScope(type);

        adventureDaoConfig = daoConfigMap.get(AdventureDao.class).clone();
        adventureDaoConfig.initIdentityScope(type);

        userAdventureDaoConfig = daoConfigMap.get(UserAdventureDao.class).clone();
        userAdventureDaoConfig.initIdentityScope(type);

        wineSearchHistoryDaoConfig = daoConfigMap.get(WineSearchHistoryDao.class).clone();
        wineSearchHistoryDaoConfig.initIdentityScope(type);

        activityDaoConfig = daoConfigMap.get(ActivityDao.class).clone();
        activityDaoConfig.initIdentityScope(type);

        viewToActivityDaoConfig = daoConfigMap.get(ViewToActivityDao.class).clone();
        viewToActivityDaoConfig.initIdentityScope(type);

        storyDaoConfig = daoConfigMap.get(StoryDao.class).clone();
        storyDaoConfig.initIdentityScope(type);

        userNotificationDaoConfig = daoConfigMap.get(UserNotificationDao.class).clone();
        userNotificationDaoConfig.initIdentityScope(type);

        notificationParametersDaoConfig = daoConfigMap.get(NotificationParametersDao.class).clone();
        notificationParametersDaoConfig.initIdentityScope(type);

        smartOrderDaoConfig = daoConfigMap.get(SmartOrderDao.class).clone();
        smartOrderDaoConfig.initIdentityScope(type);

        wineBandInteractionDaoConfig = daoConfigMap.get(WineBandInteractionDao.class).clone();
        wineBandInteractionDaoConfig.initIdentityScope(type);

        winerySponsorshipDaoConfig = daoConfigMap.get(WinerySponsorshipDao.class).clone();
        winerySponsorshipDaoConfig.initIdentityScope(type);

        matchPercentageDaoConfig = daoConfigMap.get(MatchPercentageDao.class).clone();
        matchPercentageDaoConfig.initIdentityScope(type);

        // Runs only after every config is ready, since each DAO keeps the config it is given.
        // Passing this lets DAOs such as CountryDao store the session and set it on each entity
        // they attach.
        vintageDao = new VintageDao(vintageDaoConfig, this);
        vintageStatisticsDao = new VintageStatisticsDao(vintageStatisticsDaoConfig, this);
        wineDao = new WineDao(wineDaoConfig, this);
        wineryDao = new WineryDao(wineryDaoConfig, this);
        regionDao = new RegionDao(regionDaoConfig, this);
        countryDao = new CountryDao(countryDaoConfig, this);
        grapeDao = new GrapeDao(grapeDaoConfig, this);
        wineStyleDao = new WineStyleDao(wineStyleDaoConfig, this);
        levelDao = new LevelDao(levelDaoConfig, this);
        volumeDao = new VolumeDao(volumeDaoConfig, this);
        topListDao = new TopListDao(topListDaoConfig, this);
        correctionsDao = new CorrectionsDao(correctionsDaoConfig, this);
        foodToWineDao = new FoodToWineDao(foodToWineDaoConfig, this);
        grapeToWineDao = new GrapeToWineDao(grapeToWineDaoConfig, this);
        priceDao = new PriceDao(priceDaoConfig, this);
        merchantDao = new MerchantDao(merchantDaoConfig, this);
        placeDao = new PlaceDao(placeDaoConfig, this);
        wineImageDao = new WineImageDao(wineImageDaoConfig, this);
        labelScanDao = new LabelScanDao(labelScanDaoConfig, this);
        reviewDao = new ReviewDao(reviewDaoConfig, this);
        userVintageDao = new UserVintageDao(userVintageDaoConfig, this);
        quickCompareDao = new QuickCompareDao(quickCompareDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        userStatisticsDao = new UserStatisticsDao(userStatisticsDaoConfig, this);
        userRelationshipDao = new UserRelationshipDao(userRelationshipDaoConfig, this);
        usersFbFriendsDao = new UsersFbFriendsDao(usersFbFriendsDaoConfig, this);
        otherFollowersDao = new OtherFollowersDao(otherFollowersDaoConfig, this);
        userCellarDao = new UserCellarDao(userCellarDaoConfig, this);
        userWineStyleDao = new UserWineStyleDao(userWineStyleDaoConfig, this);
        userWinePreferenceDao = new UserWinePreferenceDao(userWinePreferenceDaoConfig, this);
        adventureDao = new AdventureDao(adventureDaoConfig, this);
        userAdventureDao = new UserAdventureDao(userAdventureDaoConfig, this);
        wineSearchHistoryDao = new WineSearchHistoryDao(wineSearchHistoryDaoConfig, this);
        activityDao = new ActivityDao(activityDaoConfig, this);
        viewToActivityDao = new ViewToActivityDao(viewToActivityDaoConfig, this);
        storyDao = new StoryDao(storyDaoConfig, this);
        userNotificationDao = new UserNotificationDao(userNotificationDaoConfig, this);
        notificationParametersDao = new NotificationParametersDao(notificationParametersDaoConfig, this);
        smartOrderDao = new SmartOrderDao(smartOrderDaoConfig, this);
        wineBandInteractionDao = new WineBandInteractionDao(wineBandInteractionDaoConfig, this);
        winerySponsorshipDao = new WinerySponsorshipDao(winerySponsorshipDaoConfig, this);
        matchPercentageDao = new MatchPercentageDao(matchPercentageDaoConfig, this);

        // Maps each entity class to its DAO in the base session. This is how session-wide calls
        // given an entity or its class find the right DAO, so an entity class absent here cannot
        // be used through those calls.
        registerDao(Vintage.class, vintageDao);
        registerDao(VintageStatistics.class, vintageStatisticsDao);
        registerDao(Wine.class, wineDao);
        registerDao(Winery.class, wineryDao);
        registerDao(Region.class, regionDao);
        registerDao(Country.class, countryDao);
        registerDao(Grape.class, grapeDao);
        registerDao(WineStyle.class, wineStyleDao);
        registerDao(Level.class, levelDao);
        registerDao(Volume.class, volumeDao);
        registerDao(TopList.class, topListDao);
        registerDao(Corrections.class, correctionsDao);
        registerDao(FoodToWine.class, foodToWineDao);
        registerDao(GrapeToWine.class, grapeToWineDao);
        registerDao(Price.class, priceDao);
        registerDao(Merchant.class, merchantDao);
        registerDao(Place.class, placeDao);
        registerDao(WineImage.class, wineImageDao);
        registerDao(LabelScan.class, labelScanDao);
        registerDao(Review.class, reviewDao);
        registerDao(UserVintage.class, userVintageDao);
        registerDao(QuickCompare.class, quickCompareDao);
        registerDao(User.class, userDao);
        registerDao(UserStatistics.class, userStatisticsDao);
        registerDao(UserRelationship.class, userRelationshipDao);
        registerDao(UsersFbFriends.class, usersFbFriendsDao);
        registerDao(OtherFollowers.class, otherFollowersDao);
        registerDao(UserCellar.class, userCellarDao);
        registerDao(UserWineStyle.class, userWineStyleDao);
        registerDao(UserWinePreference.class, userWinePreferenceDao);
        registerDao(Adventure.class, adventureDao);
        registerDao(UserAdventure.class, userAdventureDao);
        registerDao(WineSearchHistory.class, wineSearchHistoryDao);
        registerDao(Activity.class, activityDao);
        registerDao(ViewToActivity.class, viewToActivityDao);
        registerDao(Story.class, storyDao);
        registerDao(UserNotification.class, userNotificationDao);
        registerDao(NotificationParameters.class, notificationParametersDao);
        registerDao(SmartOrder.class, smartOrderDao);
        registerDao(WineBandInteraction.class, wineBandInteractionDao);
        registerDao(WinerySponsorship.class, winerySponsorshipDao);
        registerDao(MatchPercentage.class, matchPercentageDao);
    }

    /**
     * Empties every identity scope. Objects already handed out keep their values, but later loads
     * read the rows again into new objects. Nothing in the database changes.
     */
    public void clear() {
        vintageDaoConfig.clearIdentityScope();
        vintageStatisticsDaoConfig.clearIdentityScope();
        wineDaoConfig.clearIdentityScope();
        wineryDaoConfig.clearIdentityScope();
        regionDaoConfig.clearIdentityScope();
        countryDaoConfig.clearIdentityScope();
        grapeDaoConfig.clearIdentityScope();
        wineStyleDaoConfig.clearIdentityScope();
        levelDaoConfig.clearIdentityScope();
        volumeDaoConfig.clearIdentityScope();
        topListDaoConfig.clearIdentityScope();
        correctionsDaoConfig.clearIdentityScope();
        foodToWineDaoConfig.clearIdentityScope();
        grapeToWineDaoConfig.clearIdentityScope();
        priceDaoConfig.clearIdentityScope();
        merchantDaoConfig.clearIdentityScope();
        placeDaoConfig.clearIdentityScope();
        wineImageDaoConfig.clearIdentityScope();
        labelScanDaoConfig.clearIdentityScope();
        reviewDaoConfig.clearIdentityScope();
        userVintageDaoConfig.clearIdentityScope();
        quickCompareDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        userStatisticsDaoConfig.clearIdentityScope();
        userRelationshipDaoConfig.clearIdentityScope();
        usersFbFriendsDaoConfig.clearIdentityScope();
        otherFollowersDaoConfig.clearIdentityScope();
        userCellarDaoConfig.clearIdentityScope();
        userWineStyleDaoConfig.clearIdentityScope();
        userWinePreferenceDaoConfig.clearIdentityScope();
        adventureDaoConfig.clearIdentityScope();
        userAdventureDaoConfig.clearIdentityScope();
        wineSearchHistoryDaoConfig.clearIdentityScope();
        activityDaoConfig.clearIdentityScope();
        viewToActivityDaoConfig.clearIdentityScope();
        storyDaoConfig.clearIdentityScope();
        userNotificationDaoConfig.clearIdentityScope();
        notificationParametersDaoConfig.clearIdentityScope();
        smartOrderDaoConfig.clearIdentityScope();
        wineBandInteractionDaoConfig.clearIdentityScope();
        winerySponsorshipDaoConfig.clearIdentityScope();
        // Adding an entity to this class takes a config field, a clone with initIdentityScope, a
        // DAO construction, a registerDao call, a clearIdentityScope line and a getter. Without
        // the clear line, that entity's cache would survive clear().
        matchPercentageDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, which works on this session's config copy and
     * identity scope.
     */
    public VintageDao getVintageDao() {
        return vintageDao;
    }

    public VintageStatisticsDao getVintageStatisticsDao() {
        return vintageStatisticsDao;
    }

    public WineDao getWineDao() {
        return wineDao;
    }

    public WineryDao getWineryDao() {
        return wineryDao;
    }

    public RegionDao getRegionDao() {
        return regionDao;
    }

    public CountryDao getCountryDao() {
        return countryDao;
    }

    public GrapeDao getGrapeDao() {
        return grapeDao;
    }

    public WineStyleDao getWineStyleDao() {
        return wineStyleDao;
    }

    public LevelDao getLevelDao() {
        return levelDao;
    }

    public VolumeDao getVolumeDao() {
        return volumeDao;
    }

    public TopListDao getTopListDao() {
        return topListDao;
    }

    public CorrectionsDao getCorrectionsDao() {
        return correctionsDao;
    }

    public FoodToWineDao getFoodToWineDao() {
        return foodToWineDao;
    }

    public GrapeToWineDao getGrapeToWineDao() {
        return grapeToWineDao;
    }

    public PriceDao getPriceDao() {
        return priceDao;
    }

    public MerchantDao getMerchantDao() {
        return merchantDao;
    }

    public PlaceDao getPlaceDao() {
        return placeDao;
    }

    public WineImageDao getWineImageDao() {
        return wineImageDao;
    }

    public LabelScanDao getLabelScanDao() {
        return labelScanDao;
    }

    public ReviewDao getReviewDao() {
        return reviewDao;
    }

    public UserVintageDao getUserVintageDao() {
        return userVintageDao;
    }

    public QuickCompareDao getQuickCompareDao() {
        return quickCompareDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public UserStatisticsDao getUserStatisticsDao() {
        return userStatisticsDao;
    }

    public UserRelationshipDao getUserRelationshipDao() {
        return userRelationshipDao;
    }

    public UsersFbFriendsDao getUsersFbFriendsDao() {
        return usersFbFriendsDao;
    }

    public OtherFollowersDao getOtherFollowersDao() {
        return otherFollowersDao;
    }

    public UserCellarDao getUserCellarDao() {
        return userCellarDao;
    }

    public UserWineStyleDao getUserWineStyleDao() {
        return userWineStyleDao;
    }

    public UserWinePreferenceDao getUserWinePreferenceDao() {
        return userWinePreferenceDao;
    }

    public AdventureDao getAdventureDao() {
        return adventureDao;
    }

    public UserAdventureDao getUserAdventureDao() {
        return userAdventureDao;
    }

    public WineSearchHistoryDao getWineSearchHistoryDao() {
        return wineSearchHistoryDao;
    }

    public ActivityDao getActivityDao() {
        return activityDao;
    }

    public ViewToActivityDao getViewToActivityDao() {
        return viewToActivityDao;
    }

    public StoryDao getStoryDao() {
        return storyDao;
    }

    public UserNotificationDao getUserNotificationDao() {
        return userNotificationDao;
    }

    public NotificationParametersDao getNotificationParametersDao() {
        return notificationParametersDao;
    }

    public SmartOrderDao getSmartOrderDao() {
        return smartOrderDao;
    }

    public WineBandInteractionDao getWineBandInteractionDao() {
        return wineBandInteractionDao;
    }

    public WinerySponsorshipDao getWinerySponsorshipDao() {
        return winerySponsorshipDao;
    }

    /**
     * A session from another newSession call builds its own DAO instances over fresh config
     * copies, so DAOs and cached entities from different sessions are never shared.
     */
    public MatchPercentageDao getMatchPercentageDao() {
        return matchPercentageDao;
    }
}
