package app.usecase

/** Which attractions AllAttractionsUseCase is asked for. */
sealed class AttractionsRequest : UseCase.Params() {
    object All : AttractionsRequest()
}
