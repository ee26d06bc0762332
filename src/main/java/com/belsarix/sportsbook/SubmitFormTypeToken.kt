/*
 * Gson type token capturing the nested map type from Int to String-keyed FormDynamicAttr maps.
 */
package com.belsarix.sportsbook

import com.google.gson.reflect.TypeToken

public class SubmitFormTypeToken : TypeToken<MutableMap<Int, MutableMap<String, FormDynamicAttr>>>()
