/*
 * Fixed table of Mexico's federal entities paired with two-digit codes, with a lookup from a code
 * back to its label.
 */
package com.belsarix.sportsbook.home.ui

object FederalEntities {
    /**
     * The list runs in code order, 01 through 32, followed by 87 and 88.
     */
    val federalEntities = listOf(
        LabelValue("AGUASCALIENTES", "01"),
        LabelValue("BAJA CALIFORNIA", "02"),
        LabelValue("BAJA CALIFORNIA SUR", "03"),
        LabelValue("CAMPECHE", "04"),
        LabelValue("COAHUILA", "05"),
        LabelValue("COLIMA", "06"),
        LabelValue("CHIAPAS", "07"),
        LabelValue("CHIHUAHUA", "08"),
        LabelValue("DISTRITO FEDERAL", "09"),
        LabelValue("DURANGO", "10"),
        LabelValue("GUANAJUATO", "11"),
        LabelValue("GUERRERO", "12"),
        LabelValue("HIDALGO", "13"),
        LabelValue("JALISCO", "14"),
        LabelValue("ESTADO DE MÉXICO", "15"),
        LabelValue("MICHOACÁN", "16"),
        LabelValue("MORELOS", "17"),
        LabelValue("NAYARIT", "18"),
        LabelValue("NUEVO LEÓN", "19"),
        LabelValue("OAXACA", "20"),
        LabelValue("PUEBLA", "21"),
        LabelValue("QUERÉTARO", "22"),
        LabelValue("QUINTANA ROO", "23"),
        LabelValue("SAN LUIS POTOSÍ", "24"),
        LabelValue("SINALOA", "25"),
        LabelValue("SONORA", "26"),
        LabelValue("TABASCO", "27"),
        LabelValue("TAMAULIPAS", "28"),
        LabelValue("TLAXCALA", "29"),
        LabelValue("VERACRUZ", "30"),
        LabelValue("YUCATÁN", "31"),
        LabelValue("ZACATECAS", "32"),
        LabelValue("DOBLE NACIONALIDAD", "87"),
        LabelValue("NACIDO EXTRANJERO O NATURALIZADO", "88"),
    )

    /**
     * Linear search over the 34 entries that matches the code exactly. For example, "09" gives
     * "DISTRITO FEDERAL", while "9" or any unknown code gives an empty string.
     */
    fun getLabel(value: String): String {
        return federalEntities.find { it.theValue == value }?.theLabel ?: ""
    }
}
