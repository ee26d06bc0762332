// Stand-in for the card payments SDK's tokenizer. It is a billing stand-in: every card is declined
// unless code among the tests sets the private `approving` flag.
package openpay.tokenizer

import openpay.card.CardInfo
import openpay.errors.CardError
import openpay.errors.CommunicationError
import java.util.UUID

class TokenizerConfig

class TokenizedCard(val id: String, val holderName: String?, val lastDigits: String)

interface OnTokenizeTaskListener {
    fun onSuccess(card: TokenizedCard?)
    fun onError(arg0: CardError)
    fun onCommunicationError(arg0: CommunicationError)
}

class TokenizeTask(
    private val config: TokenizerConfig,
    private val cardInfo: CardInfo,
    private val listener: OnTokenizeTaskListener
) {
    /** Answers on a worker thread, as the SDK does. */
    fun execute() {
        Thread {
            if (approving) {
                val number = cardInfo.cardNumber.orEmpty()
                listener.onSuccess(TokenizedCard("tok_" + UUID.randomUUID(), cardInfo.holderName, number.takeLast(4)))
            } else {
                listener.onError(CardError("The card was declined", 3001))
            }
        }.start()
    }

    private companion object {
        @Volatile
        private var approving = false
    }
}
