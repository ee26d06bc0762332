/*
 * Renders the bet selections for one fixture's markets as Compose cells. FixtureMarketSelections
 * keeps only the "FixtureMarket" children. When exactly one remains, it lays out one
 * FixtureSingleSelectionCell per selection; otherwise it hands every market to
 * FixtureMultipleSelectionCell, which builds rows of drop-downs. Both paths check the
 * selected-odds maps, keyed by fixture id and then market id, to mark chosen cells. A click is
 * reported as "fixtureId:marketId:selectionId:toggle: :marketSequence", where toggle is the
 * opposite of the selection's current state. Every context string is split on colons and read by
 * position.
 */
package com.belsarix.sportsbook.components.generic

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belsarix.sportsbook.Theme
import com.belsarix.sportsbook.presentableOdd
import com.belsarix.sportsbook.components.form.DropDownInput
import com.belsarix.sportsbook.home.ui.LabelValueAccessory
import com.belsarix.sportsbook.search.data.network.GenericComponentData

import androidx.compose.ui.text.font.FontWeight

/**
 * The numeric selections map is keyed by integer ids, while the bet-builder map uses string market
 * and selection ids; either map may be null, which counts as nothing selected.
 */
@Composable fun FixtureMarketSelections(fixtureId:String,children:List<GenericComponentData>,onSelectionClicked:((String)->Unit)?=null,selectedOddsMap:Map<Int,Map<Int,Map<Int,Int>>>? = mutableMapOf(),selectedOddsBuildMap:Map<Int,Map<String,Map<String,String>>>? = mutableMapOf()){
val context = LocalContext.current
val fixtureMarketsChildren = ArrayList<GenericComponentData>()

// Children with any other component type are ignored and never shown.
children.forEach {
  if(it.component == "FixtureMarket"){
    fixtureMarketsChildren.add(it)
  }
}

// Zero markets also goes to the else branch, where FixtureMultipleSelectionCell finds no usable
// markets and draws nothing.
if (fixtureMarketsChildren.size == 1) {
  // The market context must hold at least "marketId:marketSequence", or indexing the split throws.
  val marketId = fixtureMarketsChildren[0].context.split(":")[0]
  val marketSequence = fixtureMarketsChildren[0].context.split(":")[1]
  val marketComponentsData = ArrayList<GenericComponentData>()
  val childrenData = fixtureMarketsChildren[0].children

  childrenData?.let {
    it.forEach {
      if(it.component == "FixtureSelection"){
        marketComponentsData.add(it)
      }
    }
  }
   // fixtureId and marketId must parse as integers here, or parseInt throws NumberFormatException
   // even when no map is given.
   val selectedOdds = selectedOddsMap?.get(Integer.parseInt(fixtureId))?.get(Integer.parseInt(marketId)) ?: mutableMapOf()
   val selectedBuildOdds = selectedOddsBuildMap?.get(Integer.parseInt(fixtureId))?.get(marketId) ?: mapOf()

  Column(verticalArrangement = Arrangement.spacedBy(10.dp), modifier = Modifier.padding(vertical = 10.dp)) {
    marketComponentsData.forEach { componentData->
      val selectionId = componentData.context.split(":")[0]
      // A selection context is read as "selectionId:label:odd:status", so it needs four fields.
      val optionID = componentData.context.split(":")[1]
      val oddValue = componentData.context.split(":")[2]
      val status = componentData.context.split(":")[3]
      // Selections without a numeric id belong to a bet builder
      val isBuild = selectionId.toIntOrNull() == null
      // Numeric ids are looked up in the integer map and other ids in the string-keyed build map,
      // so a selection is only ever tested against one of them.
      val isSelected = if(!isBuild) selectedOddsMap?.get(Integer.parseInt(fixtureId))?.get(Integer.parseInt(marketId))?.keys?.contains(Integer.parseInt(selectionId)) == true else selectedOddsBuildMap?.get(Integer.parseInt(fixtureId))?.get(marketId)?.containsKey(
        selectionId
      ) == true
      // The status is lowercased so the cell's "incompatible" check ignores case. The callback
      // receives the selection id. For fixture 12, market 5, unselected selection 7 and sequence
      // 2, it sends "12:5:7:true: :2".
      FixtureSingleSelectionCell(isSelected = isSelected, selectionId=selectionId, oddLabel = optionID, oddValue = oddValue.presentableOdd(context) , status = status.lowercase(), onCellClicked = {
        val isOddSelectedInBetSlip = if(!isBuild) selectedOdds.keys.contains(it.toInt()) == true else selectedBuildOdds.containsKey(it) == true
        onSelectionClicked?.invoke("$fixtureId:$marketId:$it:${!isOddSelectedInBetSlip}: :$marketSequence")
      })
  }
}

  } else {
  // The drop-down hands back "marketId:selectionId:marketSequence", which is widened here into the
  // same six-field string as the single-market path.
  FixtureMultipleSelectionCell(fixtureId=fixtureId,fixtureMarkets = fixtureMarketsChildren, selectedOddsMap=selectedOddsMap, onCellClicked={

    val marketId = it.split(":")[0]
    val selectionId=it.split(":")[1]
    val marketSequence =it.split(":")[2]

    val isBuild = selectionId.toIntOrNull() == null
    val isOddSelectedInBetSlip = if (isBuild) {
      (selectedOddsBuildMap?.get(Integer.parseInt(fixtureId))?.get(marketId) ?: mapOf()).containsKey(selectionId)
    } else {
      (selectedOddsMap?.get(Integer.parseInt(fixtureId))?.get(Integer.parseInt(marketId)) ?: mutableMapOf()).containsKey(Integer.parseInt(selectionId))
    }

    onSelectionClicked?.invoke("$fixtureId:${marketId}:${selectionId}:${!isOddSelectedInBetSlip}: :$marketSequence")
  })
  }

}

/**
 * Each market is placed on a numeric line taken from its first selection's label. The middle
 * market of the sorted line decides how many rows there are. Each row is a drop-down offering the
 * same-position selection from every market.
 */
@Composable fun FixtureMultipleSelectionCell(fixtureId:String,fixtureMarkets:List<GenericComponentData>,selectedOddsMap:Map<Int,Map<Int,Map<Int,Int>>>? = mutableMapOf(),onCellClicked:(String)->Unit={},isCompact:Boolean=false){
val context = LocalContext.current

// Matches every character that is not a digit, comma or dot, so replacing with it leaves just the
// number.
val numberPattern = "[^0-9,.]"

// Markets keyed by the number that follows the first space of their label
val uniqueOdds = mutableMapOf<Float, GenericComponentData>()
fixtureMarkets.forEach { component ->
  if (!component.children.isNullOrEmpty()) {
    // With a first label of "Over 2.5", the space is at index 4, the text after it is "2.5", and
    // the market is stored under 2.5f.
    val selectionLabel = component.children!![0].context.split(":")[1]
    val index = selectionLabel.indexOf(" ")
    val value = selectionLabel.substring(0, index)
    val extractedString = selectionLabel.substring(index + 1)
    val number = extractedString.replace(Regex(numberPattern), "")
    // Labels that yield no number drop the market. Two markets with the same number keep only the
    // later one.
    number.toFloatOrNull()?.let {
        uniqueOdds[it] = component
    }
  }
}
// Nothing is drawn when no market produced a number.
if(uniqueOdds.isEmpty()) return;



val sortedOdds: List<Float> = uniqueOdds.keys.sorted()
print(sortedOdds)
print("done")

// The market in the middle of the sorted line supplies the rows
val medianOddIndex: Int = Math.floor(sortedOdds.size / 2.0).toInt()
val medianMarket = uniqueOdds[sortedOdds[medianOddIndex]]

  // The maps are rebuilt on every composition, but each row's MutableState comes from remember, so
  // a row keeps its chosen market and selection across recompositions.
  var selectedMarketIdDic = mutableMapOf<Int, MutableState<Int>>()
  var selectedIdDic = mutableMapOf<Int, MutableState<Int>>()
  var selectedMarketSequence = mutableMapOf<Int, MutableState<Int>>()

  medianMarket?.children?.let {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp), modifier = Modifier.padding(vertical = 10.dp)) {
      // Row i takes the i-th selection of each market, in sorted-line order, and skips markets
      // with fewer than i+1 selections.
      it.forEachIndexed { i, data ->
        val marketId = Integer.parseInt(medianMarket.context.split(":")[0])
        val selectionId = Integer.parseInt(data.context.split(":")[0])
        val marketSequence = Integer.parseInt(medianMarket.context.split(":")[1])
        // The row starts out showing the middle market's i-th selection.
        selectedIdDic[i] = remember { mutableStateOf(selectionId) }
        selectedMarketIdDic[i] = remember { mutableStateOf(marketId) }
        selectedMarketSequence[i] = remember { mutableStateOf(marketSequence) }
        // Options are tagged "marketId:selectionId:marketSequence"
        var options: List<LabelValueAccessory> = emptyList()
        sortedOdds.forEachIndexed { _, value ->
          uniqueOdds[value]?.let { item ->
            val itemMarketId = Integer.parseInt(item.context.split(":")[0])
            val itemMarketSequence = Integer.parseInt(item.context.split(":")[1])
            if(i < (uniqueOdds[value]?.children?.size ?: 0)){
              val selectionDetail = item.children?.get(i)?.context
              val itemSelectionId = selectionDetail?.split(":")?.get(0)
              val itemLabel = selectionDetail?.split(":")?.get(1)
              val itemOdd = selectionDetail?.split(":")?.get(2)?.presentableOdd(context)
              // The option value encodes "marketId:selectionId:marketSequence", which onChange and
              // onSelected split back into integers.
              options = options + LabelValueAccessory(itemLabel ?: "", "$itemMarketId:$itemSelectionId:$itemMarketSequence", itemOdd ?: "")
            }
          }
        }


        // Highlighting follows the row's current choice and only checks the numeric map.
        val isSelected = selectedOddsMap?.get(Integer.parseInt(fixtureId))?.get(selectedMarketIdDic[i]?.value)?.keys?.contains(selectedIdDic[i]?.value) == true
        // A compact row is fixed at 50dp wide.
        Box(modifier = Modifier.padding(horizontal = 5.dp).width(if(isCompact) 50.dp else Dp.Infinity).height(50.dp)) {
          // Both callbacks update the row's three states before forwarding the option, so the
          // default value and highlight follow the last pick; the option is cast to String.
          DropDownInput(options = options, defaultValue = "${selectedMarketIdDic[i]?.value}:${selectedIdDic[i]?.value}:${selectedMarketSequence[i]?.value}", onChange = { option ->
            selectedMarketIdDic[i]?.value = Integer.parseInt(option.toString().split(":")[0])
            selectedIdDic[i]?.value = Integer.parseInt(option.toString().split(":")[1])
            selectedMarketSequence[i]?.value =  Integer.parseInt(option.toString().split(":")[2])
            onCellClicked(option as String)
          }, onSelected = { option ->
            selectedMarketIdDic[i]?.value = Integer.parseInt(option.toString().split(":")[0])
            selectedIdDic[i]?.value = Integer.parseInt(option.toString().split(":")[1])
            selectedMarketSequence[i]?.value =  Integer.parseInt(option.toString().split(":")[2])
            onCellClicked(option as String)
          }, modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(5.dp)), containerColor = if(isSelected)Color.Red else Color.LightGray, textColor = if(isSelected) Color.White else Color.DarkGray, isError = false, fontWeight = FontWeight.SemiBold, isCompact = isCompact)
        }
      }


    }

}

}

/**
 * One clickable row that reports its selectionId. It is red when selected and grey otherwise.
 */
@Composable fun FixtureSingleSelectionCell(isSelected:Boolean,selectionId:String,oddLabel:String,oddValue:String,status:String,onCellClicked:(String)->Unit={},isCompact:Boolean=false,modifier:Modifier=Modifier){
  Box(modifier = modifier.height(if(isCompact) 40.dp else 50.dp)) {
    // An unselected "incompatible" selection is drawn at half opacity; once selected, it is fully
    // opaque.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(horizontal = 5.dp).clip(RoundedCornerShape(5.dp)).background(if(isSelected)Color.Red else Color.LightGray).clickable {
      onCellClicked(selectionId)
    }.alpha(if(!isSelected && status == "incompatible")0.5f else 1f)) {
        // Compact cells leave out the label and show only the odd.
        if(!isCompact){
          Text(text = oddLabel, modifier = Modifier.weight(1f).padding(start = 10.dp), color = if(isSelected) Color.White else Color.DarkGray, fontSize = Theme.fonts.registrationFormFontSize.sp, fontWeight = FontWeight.SemiBold)
        }

        // The odd text of an "incompatible" selection is fully transparent whether or not it is
        // selected.
        Text(text = oddValue, modifier = Modifier.weight(if(isCompact) 1.0f else 0.5f).padding(end = if(!isCompact) 10.dp else 0.dp).alpha(if(status == "incompatible")0f else 1f), color = if(isSelected) Color.White else Color.DarkGray, fontSize = Theme.fonts.registrationFormFontSize.sp, fontWeight = FontWeight.SemiBold, textAlign = if(isCompact) TextAlign.Center else TextAlign.End)
    }
}
}
