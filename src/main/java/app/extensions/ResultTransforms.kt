package app.extensions

import com.ralnetor.copenhagencard.domain.model.Error
import cd.o_2
import result.Result

/**
 * Applies ObservableToResultTransformer so errors arrive as Error results.
 */
fun <T> o_2<T>.toResult(): o_2<Result<T, Error>> = this.k(ObservableToResultTransformer())
