/*
 * Maps each requested view model class to a constructor call that takes only the dependencies that
 * class needs. Dependencies are wrapped in lambdas, so each provider is queried only when the
 * chosen branch asks for it. The repository lambda calls AppComponent.createRepository once for
 * each view model built. MainViewModel comes straight from its provider instead. An unlisted class
 * fails with an IllegalArgumentException that names it.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ActionRunner
import app.playback.MusicServiceConnection
import app.settings.SettingsManager
import likes.LikeList
import pl.mirilix.common.webview.WebViewViewModel
import pl.mirilix.composable.ui.account.login.LoginViewModel
import pl.mirilix.composable.ui.account.profile.ProfileViewModel
import pl.mirilix.composable.ui.account.register.RegisterViewModel
import pl.mirilix.composable.ui.account.remove.RemoveViewModel
import pl.mirilix.composable.ui.main.AccountViewModel
import pl.mirilix.composable.ui.player.BigPlayerViewModel
import pl.mirilix.content.authors.AuthorsViewModel
import pl.mirilix.content.authors.podcasts.PodcastsAuthorViewModel
import pl.mirilix.content.details.DetailsViewModel
import pl.mirilix.content.favourite.FavouriteViewModel
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.content.mylist.MyListViewModel
import pl.mirilix.content.playlist.PlaylistViewModel
import pl.mirilix.content.podcasts.PodcastsViewModel
import pl.mirilix.content.programs.ProgramsViewModel
import pl.mirilix.content.programs.podcasts.PodcastsProgramViewModel
import pl.mirilix.dashboard.DashboardViewModel
import pl.mirilix.messages.MessagesViewModel
import pl.mirilix.player.favourite.FavouriteItemViewModel
import pl.mirilix.player.ui.DeepLinkViewModel
import pl.mirilix.player.ui.SegmentScreenContinueListeningViewModel
import pl.mirilix.player.ui.SegmentScreenFavouriteViewModel
import pl.mirilix.player.ui.SegmentScreenQueueViewModel
import pl.mirilix.player.ui.mylist.MyListButtonViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import pl.mirilix.schedule.ScheduleViewModel

/**
 * The view model factory that hiltViewModel()/viewModel() lookups go through: every view model of the
 * app is built from this component's providers, each with a new repository (as MainViewModel's
 * provider does); MainViewModel itself is the component's one instance.
 */
class ViewModelFactory(private val component: AppComponent) : ViewModelProvider.Factory {

    /**
     * The ViewModelProvider calls this when its store holds no instance of modelClass for the
     * owner, and the store then keeps the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each lambda looks up its provider only when invoked, and casts the result of get(). A
        // provider that yields another type throws ClassCastException at that point.
        val settings = { component.settingsManagerProvider.get() as SettingsManager }
        val connection = { component.musicServiceConnectionProvider.get() as MusicServiceConnection }
        // The likes list is read from the provider named analyticsProvider, which must yield a
        // LikeList.
        val likes = { component.analyticsProvider.get() as LikeList }
        // Invoked once per branch. For example, FavouriteItemViewModel gets one repository along
        // with the connection, settings and likes.
        val repository = { AppComponent.createRepository(component) }
        // when compares Class objects by equality, so a subclass of a listed view model falls
        // through to the else branch.
        val viewModel: ViewModel = when (modelClass) {
            // Built by the component's provider instead of a constructor, so that provider's
            // scoping decides whether instances are shared.
            MainViewModel::class.java -> component.mainViewModelProvider.get() as MainViewModel
            // The only view model here that also receives the session's ActionRunner.
            AccountViewModel::class.java ->
                AccountViewModel(settings(), repository(), component.sessionProvider.get() as ActionRunner)
            BigPlayerViewModel::class.java -> BigPlayerViewModel(settings(), repository())
            LoginViewModel::class.java -> LoginViewModel(repository())
            RegisterViewModel::class.java -> RegisterViewModel(repository())
            ProfileViewModel::class.java -> ProfileViewModel(repository())
            RemoveViewModel::class.java -> RemoveViewModel(repository())
            WebViewViewModel::class.java -> WebViewViewModel(settings())
            DeepLinkViewModel::class.java -> DeepLinkViewModel(repository())
            DashboardViewModel::class.java -> DashboardViewModel(repository())
            MessagesViewModel::class.java -> MessagesViewModel(settings(), repository())
            ScheduleViewModel::class.java -> ScheduleViewModel(repository())
            PlaylistViewModel::class.java -> PlaylistViewModel(repository())
            PodcastsViewModel::class.java -> PodcastsViewModel(repository())
            ProgramsViewModel::class.java -> ProgramsViewModel(repository())
            AuthorsViewModel::class.java -> AuthorsViewModel(repository())
            PodcastsProgramViewModel::class.java -> PodcastsProgramViewModel(repository())
            PodcastsAuthorViewModel::class.java -> PodcastsAuthorViewModel(repository())
            DetailsViewModel::class.java -> DetailsViewModel(repository())
            FavouriteViewModel::class.java -> FavouriteViewModel(repository(), settings(), likes())
            FetchedPodcastsViewModel::class.java -> FetchedPodcastsViewModel(settings(), repository())
            MyListViewModel::class.java -> MyListViewModel(connection(), repository())
            MyListButtonViewModel::class.java -> MyListButtonViewModel(settings(), repository())
            FavouriteItemViewModel::class.java -> FavouriteItemViewModel(repository(), connection(), settings(), likes())
            SegmentScreenFavouriteViewModel::class.java -> SegmentScreenFavouriteViewModel(repository())
            SegmentScreenQueueViewModel::class.java -> SegmentScreenQueueViewModel(connection(), repository())
            SegmentScreenContinueListeningViewModel::class.java -> SegmentScreenContinueListeningViewModel(repository())
            else -> throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }
        // cast checks the built instance against modelClass again. The !! only handles
        // Class.cast's nullable return, because viewModel is never null here.
        return modelClass.cast(viewModel)!!
    }
}
