package com.belsarix.sportsbook.home.ui

/**
 * One field of a FormContainer form, read by FormContainer through one vocabulary: inputId,
 * inputType, inputValue, placeHolder, required, options, context and onChange.
 * The constructor also takes the names each caller builds fields with: RegistrationView (id,
 * type, value, placeholder, validation), DepositsView (label, isRequired, dropdownOptions,
 * dataType, onValueChange), WithdrawView (name, type, input in that order, helperText,
 * availableList, isVisible, and inputType for the keyboard next to type) and MyAccountView
 * (inputName, inputType, defaultValue, mandatory, fieldData, additionalData).
 */
class FormInputData(
    name: String = "", type: String = "", input: Any? = null, id: String = name, inputName: String = id,
    inputType: String = type, value: Any? = input, label: Any? = value, defaultValue: Any? = label,
    placeholder: String = "", helperText: String = placeholder, placeHolder: String = helperText,
    required: Boolean = false, isRequired: Boolean = required, mandatory: Boolean = isRequired,
    options: List<LabelValueEntry> = listOf(), dropdownOptions: List<LabelValueEntry> = options,
    availableList: List<LabelValueEntry> = dropdownOptions, fieldData: List<LabelValueEntry> = availableList,
    validation: String = "text", dataType: String = validation, additionalData: String = dataType,
    onValueChange: ((String) -> Unit)? = null, val isVisible: Boolean = true
) {
    var inputId: String = inputName
    var inputType: String = type.ifEmpty { inputType }
    var inputValue: Any? = defaultValue
    var placeHolder: String = placeHolder
    var required: Boolean = mandatory
    var options: List<LabelValueEntry> = fieldData
    var context: String = if (type.isNotEmpty() && inputType != type) inputType else additionalData
    var onChange: ((Any?) -> Any)? = onValueChange?.let { change -> { v: Any? -> change(v as String) } }
}
