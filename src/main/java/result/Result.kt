/*
 * Holds one of two subclasses: fold maps either branch to one value, for example
 * Result.success(3).fold({ it * 2 }, { 0 }) gives 6, while onSuccess and onFailure run a side
 * effect and return the same instance, so calls chain.
 */
package result

/**
 * The outcome of a use case or repository call: either [Success] with its data or [Error] with the
 * error that stopped it.
 */
sealed class Result<out T, out E> {

    /**
     * Nothing as the error type lets a Success stand where any Result<T, E> is expected.
     */
    data class Success<out T>(val data: T) : Result<T, Nothing>()

    data class Error<out E>(val error: E) : Result<Nothing, E>()

    fun <R> fold(onSuccess: (T) -> R, onFailure: (E) -> R): R = when (this) {
        is Success -> onSuccess(data)
        is Error -> onFailure(error)
    }

    fun onSuccess(action: (T) -> Unit): Result<T, E> = also { if (it is Success) action(it.data) }

    fun onFailure(action: (E) -> Unit): Result<T, E> = also { if (it is Error) action(it.error) }

    companion object ResultFactory {
        fun <T> success(data: T): Result<T, Nothing> = Success(data)

        fun <E> failure(error: E): Result<Nothing, E> = Error(error)
    }
}
