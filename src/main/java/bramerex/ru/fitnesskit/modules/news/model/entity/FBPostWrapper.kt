/*
 * Response body of FBService.getWall, holding that page's posts in data.
 */
package bramerex.ru.fitnesskit.modules.news.model.entity

class FBPostWrapper (var data: List<FBPost>)
