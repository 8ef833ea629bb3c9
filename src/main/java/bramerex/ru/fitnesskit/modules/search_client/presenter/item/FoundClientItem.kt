/*
 * Row model for one found client, with every field defaulting to an empty string.
 */
package bramerex.ru.fitnesskit.modules.search_client.presenter.item

class FoundClientItem(

	val name:String = "",
	val lastName:String = "",
	val phone:String = "",
	val crmId:String = "",
	val image:String = ""

)
