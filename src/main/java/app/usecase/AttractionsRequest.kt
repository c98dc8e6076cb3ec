package app.usecase

/** Which attractions AttractionsUseCase is asked for. */
sealed class AttractionsRequest : UseCase.Params() {
    object All : AttractionsRequest()
}
