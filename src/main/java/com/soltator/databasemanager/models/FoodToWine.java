/*
 * Holds one FOOD_TO_WINE row as a nullable row id and a nullable food id. FoodToWineDao builds it
 * from cursor rows and writes it back through these getters and setters.
 */
package com.soltator.databasemanager.models;

/** greenDAO entity (hand-written in the generator's shape). */
public class FoodToWine {
    private Long id;
    private Long foodId;

    public FoodToWine() {
    }

    public FoodToWine(Long id, Long foodId) {
        this.id = id;
        this.foodId = foodId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFoodId() {
        return foodId;
    }

    public void setFoodId(Long foodId) {
        this.foodId = foodId;
    }
}
