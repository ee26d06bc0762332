// Stand-in for the card payments SDK: a card the gateway refused.
package openpay.errors

class CardError(val description: String)
