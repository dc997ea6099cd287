package app.viewmodel.callbacks

/** An outcome of the About screen's work, posted on AboutViewModel.resultLiveData. */
class AboutEvent
