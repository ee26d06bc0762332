package com.belsarix.sportsbook.home.ui

/**
 * Only inputType lacks a default, so every instance must supply it.
 */
data class FormInputData(
    var inputId:String ="",
    var inputType:String,
    var inputValue:Any?=null,
    var placeHolder: String ="",
    var required:Boolean=false,
    var options:List<LabelValueEntry> = listOf(),
    var context:String="text",
    var onChange: ((Any?) -> Any)? =null
)
