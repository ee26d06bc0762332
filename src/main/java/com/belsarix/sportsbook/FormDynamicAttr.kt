package com.belsarix.sportsbook

/**
 * One attribute of a dynamic form, the value type SubmitFormTypeToken reads (form index to
 * attribute name to attribute). Nothing reads a member of it.
 */
class FormDynamicAttr
