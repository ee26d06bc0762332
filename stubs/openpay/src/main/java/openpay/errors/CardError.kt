// Stand-in for the card payments SDK: a card the gateway refused, with the gateway's error code.
package openpay.errors

class CardError(val description: String, val errorCode: Int = 3001)
